/*
 * Dagger factory for TrademarkListPage. Each get pulls a PageComponent from pageProvider and a
 * SponsorBannerRepository from builderProvider and passes them to the constructor. It then runs
 * member injection on the new page and returns it. The three asserts check the arguments only when
 * assertions are enabled.
 */
package de.elmenex.messeapp.core.trademarks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class TrademarkListPage_Factory implements Factory<TrademarkListPage> {
  private final MembersInjector<TrademarkListPage> memberInjector;
  private final Provider<PageComponent> pageProvider;
  private final Provider<SponsorBannerRepository> builderProvider;

  public TrademarkListPage_Factory(MembersInjector<TrademarkListPage> memberInjector,
      Provider<PageComponent> pageProvider,
      Provider<SponsorBannerRepository> builderProvider) {
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert pageProvider != null;
    this.pageProvider = pageProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public TrademarkListPage get() {
    // Both providers are queried on every get, so the scoping of those bindings decides whether
    // pages share the component and repository.
    return MembersInjectors.injectMembers(
        memberInjector, new TrademarkListPage(pageProvider.get(), builderProvider.get()));
  }

  public static Factory<TrademarkListPage> create(
      MembersInjector<TrademarkListPage> memberInjector,
      Provider<PageComponent> pageProvider,
      Provider<SponsorBannerRepository> builderProvider) {
    return new TrademarkListPage_Factory(memberInjector, pageProvider, builderProvider);
  }
}
