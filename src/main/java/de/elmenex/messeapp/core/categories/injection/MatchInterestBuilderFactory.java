package de.elmenex.messeapp.core.categories.injection;

import javax.inject.Provider;

/**
 * Injection factory. Each get creates a new builder from the match adapter provider.
 */
public final class MatchInterestBuilderFactory implements a.a.b_2<MatchInterestBuilder> {
  private final a.a_2<MatchInterestBuilder> membersInjector;

  private final Provider<MatchCategoryListAdapter> providerProvider;

  public MatchInterestBuilderFactory(
      a.a_2<MatchInterestBuilder> membersInjector,
      Provider<MatchCategoryListAdapter> providerProvider) {
    // These null checks run only with Java assertions enabled.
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
    return a.a.c_2.a(
        membersInjector,
        new MatchInterestBuilder(providerProvider));
  }

  public static a.a.b_2<MatchInterestBuilder> create(
      a.a_2<MatchInterestBuilder> membersInjector,
      Provider<MatchCategoryListAdapter> providerProvider) {
    return new MatchInterestBuilderFactory(membersInjector, providerProvider);
  }
}
