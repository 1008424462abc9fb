/*
 * Supplies EventListPresenter instances for dependency injection. Each get() resolves a
 * PageComponent and a SponsorBannerRepository from their providers and constructs a new presenter.
 * It then runs the members injector on that presenter. Filters are not set here; they arrive later
 * through setFilters.
 */
package de.elmenex.messeapp.core.eventlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;

import javax.inject.Provider;

public final class EventListPresenterFactory implements Factory<EventListPresenter> {
  private final MembersInjector<EventListPresenter> membersInjector;
  private final Provider<PageComponent> dataManagerProvider;
  private final Provider<SponsorBannerRepository> sessionProvider;

  public EventListPresenterFactory(
      MembersInjector<EventListPresenter> membersInjector,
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
  public EventListPresenter get() {
    // The providers are queried on every call, not once at construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventListPresenter(dataManagerProvider.get(), sessionProvider.get()));
  }

  public static Factory<EventListPresenter> create(
      MembersInjector<EventListPresenter> membersInjector,
      Provider<PageComponent> dataManagerProvider,
      Provider<SponsorBannerRepository> sessionProvider) {
    return new EventListPresenterFactory(membersInjector, dataManagerProvider, sessionProvider);
  }
}
