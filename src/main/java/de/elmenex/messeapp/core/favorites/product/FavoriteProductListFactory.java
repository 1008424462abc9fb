/*
 * Makes a new FavoriteProductList on every provide call. Each call takes a fresh PageComponent and
 * SponsorBannerRepository from their providers, passes them to the constructor, then injects
 * members; create is the static way to build the factory from the three dependencies.
 */
package de.elmenex.messeapp.core.favorites.product;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class FavoriteProductListFactory implements Factory {
  private final MembersInjector<FavoriteProductList> membersInjector;

  private final Provider<PageComponent> dependenciesProvider;

  private final Provider<SponsorBannerRepository> cacheProvider;

  public FavoriteProductListFactory(
      MembersInjector<FavoriteProductList> membersInjector,
      Provider<PageComponent> dependenciesProvider,
      Provider<SponsorBannerRepository> cacheProvider) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dependenciesProvider != null;
    this.dependenciesProvider = dependenciesProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public FavoriteProductList provide() {
    // The list's constructor runs before field injection, so it reads only its arguments and
    // AppConfig, not injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FavoriteProductList(dependenciesProvider.get(), cacheProvider.get()));
  }

  public static Factory<FavoriteProductList> create(
      MembersInjector<FavoriteProductList> membersInjector,
      Provider<PageComponent> dependenciesProvider,
      Provider<SponsorBannerRepository> cacheProvider) {
    return new FavoriteProductListFactory(membersInjector, dependenciesProvider, cacheProvider);
  }
}
