/*
 * Dependency-injection factory that creates a DayListAdapter from the page-component and
 * sponsor-banner providers, then runs members injection on it. get delegates to get3, and each
 * call resolves both providers again and returns a new adapter.
 */
package de.elmenex.messeapp.core.daylist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class DayListAdapter_Factory implements Factory<DayListAdapter> {
  private final MembersInjector<DayListAdapter> membersInjector;

  private final Provider<PageComponent> pageComponentProvider;

  private final Provider<SponsorBannerRepository> sponsorBannerRepositoryProvider;

  @Override
  public DayListAdapter get() {
    return get3();
  }

  public DayListAdapter_Factory(MembersInjector<DayListAdapter> membersInjector, Provider<PageComponent> pageComponentProvider, Provider<SponsorBannerRepository> sponsorBannerRepositoryProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert pageComponentProvider != null;
    this.pageComponentProvider = pageComponentProvider;
    assert sponsorBannerRepositoryProvider != null;
    this.sponsorBannerRepositoryProvider = sponsorBannerRepositoryProvider;
  }

  public DayListAdapter get3() {
    // The adapter is constructed first, so injected members are set on a fully built instance.
    return MembersInjectors.injectMembers(
        membersInjector, new DayListAdapter(pageComponentProvider.get(), sponsorBannerRepositoryProvider.get()));
  }

  /**
   * Does the same as the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<DayListAdapter> create(MembersInjector<DayListAdapter> membersInjector, Provider<PageComponent> pageComponentProvider, Provider<SponsorBannerRepository> sponsorBannerRepositoryProvider) {
    return new DayListAdapter_Factory(membersInjector, pageComponentProvider, sponsorBannerRepositoryProvider);
  }
}
