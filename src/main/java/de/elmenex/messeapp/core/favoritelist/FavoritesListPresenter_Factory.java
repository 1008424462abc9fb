/*
 * Dagger factory for FavoritesListPresenter that creates a new presenter on every get, taking a
 * page component and a sponsor banner repository from their providers and then applying members
 * injection.
 */
package de.elmenex.messeapp.core.favoritelist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class FavoritesListPresenter_Factory implements Factory<FavoritesListPresenter> {
  private final MembersInjector<FavoritesListPresenter> membersInjector;

  private final Provider<PageComponent> parentProvider;

  /**
   * Supplies the SponsorBannerRepository passed as the constructor's second argument;
   * parentProvider supplies the PageComponent first argument.
   */
  private final Provider<SponsorBannerRepository> contextProvider;

  public FavoritesListPresenter_Factory(
      MembersInjector<FavoritesListPresenter> membersInjector,
      Provider<PageComponent> parentProvider,
      Provider<SponsorBannerRepository> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert parentProvider != null;
    this.parentProvider = parentProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesListPresenter get() {
    return newInstance();
  }

  public FavoritesListPresenter newInstance() {
    // Providers are queried on every call, so each presenter gets whatever instances they hand
    // out; members injection runs after the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new FavoritesListPresenter(parentProvider.get(), contextProvider.get()));
  }

  public static Factory<FavoritesListPresenter> create(
      MembersInjector<FavoritesListPresenter> membersInjector,
      Provider<PageComponent> parentProvider,
      Provider<SponsorBannerRepository> contextProvider) {
    return new FavoritesListPresenter_Factory(membersInjector, parentProvider, contextProvider);
  }
}
