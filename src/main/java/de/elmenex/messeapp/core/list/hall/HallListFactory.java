package de.elmenex.messeapp.core.list.hall;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

/**
 * Each newInstance() asks dataProvider and resourceProvider again, so every list gets whatever
 * those providers return at that moment.
 */
public final class HallListFactory implements b_2 {
  private final a_2<HallList> hallListMembersInjector;

  private final Provider<PageComponent> dataProvider;

  private final Provider<SponsorBannerRepository> resourceProvider;

  public static b_2<HallList> create(
      a_2<HallList> hallListMembersInjector,
      Provider<PageComponent> dataProvider,
      Provider<SponsorBannerRepository> resourceProvider) {
    return new HallListFactory(hallListMembersInjector, dataProvider, resourceProvider);
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public HallListFactory(
      a_2<HallList> hallListMembersInjector,
      Provider<PageComponent> dataProvider,
      Provider<SponsorBannerRepository> resourceProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails on first
    // newInstance().
    assert hallListMembersInjector != null;
    this.hallListMembersInjector = hallListMembersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  public HallList newInstance() {
    // Arguments are passed in constructor order: the PageComponent first, then the
    // SponsorBannerRepository.
    return c_2.a(hallListMembersInjector, new HallList(dataProvider.get(), resourceProvider.get()));
  }
}
