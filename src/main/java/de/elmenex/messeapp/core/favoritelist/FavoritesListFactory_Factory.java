/*
 * Dagger factory for FavoritesListFactory: each get call constructs a new builder around the
 * presenter provider, then runs the members injector on it before returning it.
 */
package de.elmenex.messeapp.core.favoritelist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritesListFactory_Factory implements Factory<FavoritesListFactory> {
  /**
   * Despite its name, this field holds the members injector applied after construction, not a
   * provider.
   */
  private final MembersInjector<FavoritesListFactory> presenterProvider;

  private final Provider<FavoritesListPresenter> presenterProviderSource;

  public FavoritesListFactory_Factory(
      MembersInjector<FavoritesListFactory> presenterProvider,
      Provider<FavoritesListPresenter> presenterProviderSource) {
    // These null checks run only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert presenterProviderSource != null;
    this.presenterProviderSource = presenterProviderSource;
  }

  @Override
  public FavoritesListFactory get() {
    return newInstance();
  }

  public FavoritesListFactory newInstance() {
    return MembersInjectors.injectMembers(
        presenterProvider, new FavoritesListFactory(presenterProviderSource));
  }

  public static Factory<FavoritesListFactory> create(
      MembersInjector<FavoritesListFactory> presenterProvider,
      Provider<FavoritesListPresenter> presenterProviderSource) {
    return new FavoritesListFactory_Factory(presenterProvider, presenterProviderSource);
  }
}
