/*
 * Dagger factory for MatchInterestBuilder. get() and createInstance() each build a new builder
 * around the MatchCategoryListAdapter provider and run member injection on it, and create() wraps
 * both arguments in a new factory.
 */
package de.elmenex.messeapp.core.categories.injection;

import javax.inject.Provider;

public final class MatchInterestBuilderFactory implements dagger.internal.Factory<MatchInterestBuilder> {
  private final dagger.MembersInjector<MatchInterestBuilder> membersInjector;

  private final Provider<MatchCategoryListAdapter> providerProvider;

  public MatchInterestBuilderFactory(
      dagger.MembersInjector<MatchInterestBuilder> membersInjector,
      Provider<MatchCategoryListAdapter> providerProvider) {
    // These asserts run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public MatchInterestBuilder get() {
    return createInstance();
  }
  
  public MatchInterestBuilder createInstance() {
    // The constructor sets the MATCH type before member injection runs.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new MatchInterestBuilder(providerProvider));
  }

  public static dagger.internal.Factory<MatchInterestBuilder> create(
      dagger.MembersInjector<MatchInterestBuilder> membersInjector,
      Provider<MatchCategoryListAdapter> providerProvider) {
    return new MatchInterestBuilderFactory(membersInjector, providerProvider);
  }
}
