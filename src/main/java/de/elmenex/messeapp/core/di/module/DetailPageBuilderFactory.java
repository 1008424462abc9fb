/*
 * Connects the BaseActivity binding to ActivityModule.createDetailPageBuilder, fetching the
 * activity first on each get().
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBuilder;

import javax.inject.Provider;

/**
 * Dagger factory for DetailPageBuilder. Every get() calls createDetailPageBuilder again, so it throws
 * whatever that method throws.
 */
public final class DetailPageBuilderFactory implements Factory<DetailPageBuilder<?>> {
  private final ActivityModule module;

  private final Provider<BaseActivity> activityProvider;

  public DetailPageBuilderFactory(ActivityModule module, Provider<BaseActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public DetailPageBuilder<?> get() {
    // createDetailPageBuilder either returns a new builder or throws IllegalStateException, for a
    // null activity or for a component that is not a DetailPageBase, so this null check cannot
    // fail.
    return Preconditions.checkNotNull(
        module.createDetailPageBuilder(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailPageBuilder<?>> create(
      ActivityModule module, Provider<BaseActivity> activityProvider) {
    return new DetailPageBuilderFactory(module, activityProvider);
  }
}
