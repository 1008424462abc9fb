/*
 * Factory that makes a new MatchCategoryFragment on each get call and runs the members injector on
 * it before returning it; create is a static shortcut to the constructor.
 */
package de.elmenex.messeapp.core.categories.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchCategoryFragmentProvider implements Factory<MatchCategoryFragment> {
  private final MembersInjector<MatchCategoryFragment> membersInjector;
  private final Provider<ProfileFragment> profileFragmentProvider;

  public MatchCategoryFragmentProvider(
      MembersInjector<MatchCategoryFragment> membersInjector,
      Provider<ProfileFragment> profileFragmentProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert profileFragmentProvider != null;
    this.profileFragmentProvider = profileFragmentProvider;
  }

  @Override
  public MatchCategoryFragment get() {
    // The ProfileFragment provider is passed on unopened, so no ProfileFragment is created by this
    // factory itself.
    return MembersInjectors.injectMembers(membersInjector, new MatchCategoryFragment(profileFragmentProvider));
  }

  public static Factory<MatchCategoryFragment> create(
      MembersInjector<MatchCategoryFragment> membersInjector,
      Provider<ProfileFragment> profileFragmentProvider) {
    return new MatchCategoryFragmentProvider(membersInjector, profileFragmentProvider);
  }
}
