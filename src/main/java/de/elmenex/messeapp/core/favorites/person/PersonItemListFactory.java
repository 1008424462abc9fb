/*
 * Dagger factory that produces a PersonItemList on each get. It pulls a PageComponent and a
 * SponsorBannerRepository from their providers, constructs the fragment with them, and then runs
 * member injection.
 */
package de.elmenex.messeapp.core.favorites.person;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class PersonItemListFactory implements Factory {
  private final MembersInjector<PersonItemList> lazyPresenter;

  private final Provider<PageComponent> listDependenciesProvider;

  private final Provider<SponsorBannerRepository> coreComponentProvider;

  public PersonItemListFactory(MembersInjector<PersonItemList> lazyPresenter,
      Provider<PageComponent> listDependenciesProvider,
      Provider<SponsorBannerRepository> coreComponentProvider) {
    // These checks act only when assertions are enabled.
    assert lazyPresenter != null;
    this.lazyPresenter = lazyPresenter;
    assert listDependenciesProvider != null;
    this.listDependenciesProvider = listDependenciesProvider;
    assert coreComponentProvider != null;
    this.coreComponentProvider = coreComponentProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<PersonItemList> create(MembersInjector<PersonItemList> lazyPresenter,
      Provider<PageComponent> listDependenciesProvider,
      Provider<SponsorBannerRepository> coreComponentProvider) {
    return new PersonItemListFactory(lazyPresenter, listDependenciesProvider, coreComponentProvider);
  }

  public PersonItemList createPresenter() {
    // Both providers are queried on every call, so each fragment gets whatever instances those
    // providers return at that moment.
    return MembersInjectors.injectMembers(lazyPresenter, new PersonItemList(listDependenciesProvider.get(), coreComponentProvider.get()));
  }

}
