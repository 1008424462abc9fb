/*
 * Makes a new PersonListFragment on every provide call. Each call takes a fresh value from both
 * providers, passes them to the constructor, and then applies members injection to the new
 * fragment; get returns provide's result, and create builds the factory from the three
 * dependencies.
 */
package de.elmenex.messeapp.core.favorites.person;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class FavoritePersonListFactory implements Factory {
  private final MembersInjector<PersonListFragment> membersInjector;

  private final Provider<PageComponent> dependenciesProvider;

  private final Provider<SponsorBannerRepository> cacheProvider;

  public FavoritePersonListFactory(
      MembersInjector<PersonListFragment> membersInjector,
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

  public PersonListFragment provide() {
    // Constructor injection comes first and field injection afterwards, so the fragment's
    // constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PersonListFragment(dependenciesProvider.get(), cacheProvider.get()));
  }

  public static Factory<PersonListFragment> create(
      MembersInjector<PersonListFragment> membersInjector,
      Provider<PageComponent> dependenciesProvider,
      Provider<SponsorBannerRepository> cacheProvider) {
    return new FavoritePersonListFactory(membersInjector, dependenciesProvider, cacheProvider);
  }
}
