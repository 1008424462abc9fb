/*
 * Dagger factory for ExhibitorListBuilder. It holds a members injector and a provider of
 * ExhibitorFilter, and newInstance passes that provider into the builder's constructor before
 * injection. get and the static create are thin entry points around the constructor and
 * newInstance.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() yields a new ExhibitorListBuilder, passed together with the members injector to
 * MembersInjectors.injectMembers.
 */
public final class ExhibitorListBuilderFactory implements Factory {
  private final MembersInjector<ExhibitorListBuilder> exhibitorListBuilderMembersInjector;

  private final Provider<ExhibitorFilter> exhibitorListProvider;

  /**
   * Static shorthand, equivalent to calling the constructor.
   */
  public static Factory<ExhibitorListBuilder> create(
      MembersInjector<ExhibitorListBuilder> exhibitorListBuilderMembersInjector,
      Provider<ExhibitorFilter> exhibitorListProvider) {
    return new ExhibitorListBuilderFactory(exhibitorListBuilderMembersInjector, exhibitorListProvider);
  }

  /**
   * Follows the raw Factory contract, so the builder from newInstance is returned typed as Object.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public ExhibitorListBuilderFactory(
      MembersInjector<ExhibitorListBuilder> exhibitorListBuilderMembersInjector,
      Provider<ExhibitorFilter> exhibitorListProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, in newInstance.
    assert exhibitorListBuilderMembersInjector != null;
    this.exhibitorListBuilderMembersInjector = exhibitorListBuilderMembersInjector;
    assert exhibitorListProvider != null;
    this.exhibitorListProvider = exhibitorListProvider;
  }

  public ExhibitorListBuilder newInstance() {
    // Nothing is cached: every call constructs and injects a separate builder.
    return MembersInjectors.injectMembers(exhibitorListBuilderMembersInjector, new ExhibitorListBuilder(exhibitorListProvider));
  }
}
