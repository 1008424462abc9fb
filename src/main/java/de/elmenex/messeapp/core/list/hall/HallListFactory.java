/*
 * Dagger factory for HallList. newInstance asks both providers for a PageComponent and a
 * SponsorBannerRepository, passes them to the package-private constructor, and then runs the
 * members injector on the new list before returning it. get delegates to newInstance to meet the
 * raw Factory contract.
 */
package de.elmenex.messeapp.core.list.hall;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class HallListFactory implements Factory {
  private final MembersInjector<HallList> hallListMembersInjector;

  private final Provider<PageComponent> dataProvider;

  private final Provider<SponsorBannerRepository> resourceProvider;

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<HallList> create(
      MembersInjector<HallList> hallListMembersInjector,
      Provider<PageComponent> dataProvider,
      Provider<SponsorBannerRepository> resourceProvider) {
    return new HallListFactory(hallListMembersInjector, dataProvider, resourceProvider);
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public HallListFactory(
      MembersInjector<HallList> hallListMembersInjector,
      Provider<PageComponent> dataProvider,
      Provider<SponsorBannerRepository> resourceProvider) {
    // These checks run only with assertions enabled; otherwise a null provider first surfaces in
    // newInstance.
    assert hallListMembersInjector != null;
    this.hallListMembersInjector = hallListMembersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  public HallList newInstance() {
    // Both providers are queried on every call, so whether instances are shared depends on how
    // those providers are scoped.
    return MembersInjectors.injectMembers(hallListMembersInjector, new HallList(dataProvider.get(), resourceProvider.get()));
  }
}
