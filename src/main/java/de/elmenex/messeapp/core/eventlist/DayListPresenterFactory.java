/*
 * Supplies DayListPresenter instances for dependency injection. Each get() resolves the page
 * component and the SponsorBannerRepository from their providers and constructs a new presenter
 * with them. It then runs the members injector on that presenter. Category ids are not set here;
 * they arrive later through setCategoryIds.
 */
package de.elmenex.messeapp.core.eventlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;

import javax.inject.Provider;

public final class DayListPresenterFactory implements Factory<DayListPresenter> {
  private final MembersInjector<DayListPresenter> membersInjector;
  private final Provider<PageComponent> dataManagerProvider;
  private final Provider<SponsorBannerRepository> sessionProvider;

  public DayListPresenterFactory(
      MembersInjector<DayListPresenter> membersInjector,
      Provider<PageComponent> dataManagerProvider,
      Provider<SponsorBannerRepository> sessionProvider) {
    // These asserts take effect only with assertions enabled in the JVM; otherwise nulls are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DayListPresenter get() {
    // The providers are queried on every call, so each presenter gets whatever instances they
    // yield at that moment.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DayListPresenter(dataManagerProvider.get(), sessionProvider.get()));
  }

  public static Factory<DayListPresenter> create(
      MembersInjector<DayListPresenter> membersInjector,
      Provider<PageComponent> dataManagerProvider,
      Provider<SponsorBannerRepository> sessionProvider) {
    return new DayListPresenterFactory(membersInjector, dataManagerProvider, sessionProvider);
  }
}
