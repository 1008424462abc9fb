/*
 * Factory that makes a new ProfileFragment on each get call. It holds providers for the
 * PageComponent and the SponsorBannerRepository, draws one value from each per call, passes them
 * to the package-private constructor, and then runs the members injector on the new fragment
 * before returning it.
 */
package de.elmenex.messeapp.core.categories.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class ProfileFragmentFactory implements Factory<ProfileFragment> {
  private final MembersInjector<ProfileFragment> membersInjector;
  private final Provider<PageComponent> profileProvider;
  private final Provider<SponsorBannerRepository> accountProvider;

  public ProfileFragmentFactory(
      MembersInjector<ProfileFragment> membersInjector,
      Provider<PageComponent> profileProvider,
      Provider<SponsorBannerRepository> accountProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and only fails once get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  @Override
  public ProfileFragment get() {
    return MembersInjectors.injectMembers(membersInjector, new ProfileFragment(profileProvider.get(), accountProvider.get()));
  }

  public static Factory<ProfileFragment> create(
      MembersInjector<ProfileFragment> membersInjector,
      Provider<PageComponent> profileProvider,
      Provider<SponsorBannerRepository> accountProvider) {
    return new ProfileFragmentFactory(membersInjector, profileProvider, accountProvider);
  }
}
