package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.listitem.BaseItemHandler;

import javax.inject.Provider;

/**
 * Dagger factory for the row binder of the custom entity lists. Every get() asks the module's
 * provideViewHolderBinder again, with the current page component.
 */
public final class ViewHolderBinderFactory implements Factory<BaseItemHandler> {
  private final AppModule module;

  private final Provider<PageComponent> pageComponentProvider;

  public ViewHolderBinderFactory(AppModule module, Provider<PageComponent> pageComponentProvider) {
    assert module != null;
    this.module = module;
    assert pageComponentProvider != null;
    this.pageComponentProvider = pageComponentProvider;
  }

  @Override
  public BaseItemHandler get() {
    return Preconditions.checkNotNull(
        module.provideViewHolderBinder(pageComponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseItemHandler> create(
      AppModule module, Provider<PageComponent> pageComponentProvider) {
    return new ViewHolderBinderFactory(module, pageComponentProvider);
  }
}
