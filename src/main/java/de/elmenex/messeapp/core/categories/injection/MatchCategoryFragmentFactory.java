/*
 * Factory that makes a new MatchCategoryListAdapter on each get call. The field named
 * profileProvider supplies the PageComponent and accountProvider the SponsorBannerRepository. get
 * draws one value from each, passes them to the adapter's constructor, then runs the members
 * injector on the new adapter before returning it. The static create method only wraps the
 * constructor.
 */
package de.elmenex.messeapp.core.categories.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class MatchCategoryFragmentFactory implements Factory<MatchCategoryListAdapter> {
  private final MembersInjector<MatchCategoryListAdapter> membersInjector;
  private final Provider<PageComponent> profileProvider;
  private final Provider<SponsorBannerRepository> accountProvider;

  public MatchCategoryFragmentFactory(
      MembersInjector<MatchCategoryListAdapter> membersInjector,
      Provider<PageComponent> profileProvider,
      Provider<SponsorBannerRepository> accountProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and surfaces as a NullPointerException when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  @Override
  public MatchCategoryListAdapter get() {
    return MembersInjectors.injectMembers(membersInjector,
        new MatchCategoryListAdapter(profileProvider.get(), accountProvider.get()));
  }

  public static Factory<MatchCategoryListAdapter> create(
      MembersInjector<MatchCategoryListAdapter> membersInjector,
      Provider<PageComponent> profileProvider,
      Provider<SponsorBannerRepository> accountProvider) {
    return new MatchCategoryFragmentFactory(membersInjector, profileProvider, accountProvider);
  }
}
