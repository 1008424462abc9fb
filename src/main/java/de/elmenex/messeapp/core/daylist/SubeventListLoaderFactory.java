/*
 * Dagger factory for SubeventListLoader: each get or newInstance takes a PageComponent and a
 * SponsorBannerRepository from their providers, calls the constructor and then runs the members
 * injector on the new loader. A loader made here still needs its mode, filters and other settings
 * from the package setters and a refresh before use.
 */
package de.elmenex.messeapp.core.daylist;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class SubeventListLoaderFactory implements Factory<SubeventListLoader> {
  private final MembersInjector<SubeventListLoader> membersInjector;
  private final Provider<PageComponent> dataSourceProvider;
  private final Provider<SponsorBannerRepository> configProvider;

  @Override
  public SubeventListLoader get() {
    return newInstance();
  }
  public SubeventListLoaderFactory(MembersInjector<SubeventListLoader> membersInjector, Provider<PageComponent> dataSourceProvider, Provider<SponsorBannerRepository> configProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public SubeventListLoader newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SubeventListLoader(dataSourceProvider.get(), configProvider.get())
    );
  }

  public static Factory<SubeventListLoader> create(MembersInjector<SubeventListLoader> membersInjector, Provider<PageComponent> dataSourceProvider, Provider<SponsorBannerRepository> configProvider) {
    return new SubeventListLoaderFactory(membersInjector, dataSourceProvider, configProvider);
  }
}
