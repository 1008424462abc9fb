/*
 * Dagger factory for BaseItemHandler. Each get() resolves the PageComponent provider and passes
 * that component to the module's provideItemHandler. With CoreAppModule, that builds a new handler
 * each time, one that binds a CustomEntity row to its name and its "location" property. No state
 * is kept beyond the two references set in the constructor.
 */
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

  private final Provider<PageComponent> pageComponentProvider;

  public ItemHandlerFactory(AppModule module, Provider<PageComponent> pageComponentProvider) {
    // These null checks hold only with assertions enabled; with them off, a null argument is
    // stored and fails as NullPointerException in get().
    assert module != null;
    this.module = module;
    assert pageComponentProvider != null;
    this.pageComponentProvider = pageComponentProvider;
  }

  @Override
  public BaseItemHandler get() {
    // The PageComponent is fetched on every get(). A null handler from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideItemHandler(pageComponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseItemHandler> create(
      AppModule module, Provider<PageComponent> pageComponentProvider) {
    return new ItemHandlerFactory(module, pageComponentProvider);
  }
}
