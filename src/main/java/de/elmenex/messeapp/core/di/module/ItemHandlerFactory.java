package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.listitem.BaseItemHandler;

import javax.inject.Provider;

/**
 * Produces BaseItemHandler through provideItemHandler, from the PageComponent binding.
 */
public final class ItemHandlerFactory implements Factory<BaseItemHandler> {
  private final AppModule module;

  private final Provider<PageComponent> databaseProvider;

  public ItemHandlerFactory(AppModule module, Provider<PageComponent> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BaseItemHandler get() {
    // The PageComponent is fetched on every get(). A null handler from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideItemHandler(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseItemHandler> create(
      AppModule module, Provider<PageComponent> databaseProvider) {
    return new ItemHandlerFactory(module, databaseProvider);
  }
}
