/*
 * Dagger factory for HallListBuilder. It keeps a members injector and a provider of HallList, and
 * hands that provider to the constructor of each new builder. get and the static create only wrap
 * newInstance and the constructor.
 */
package de.elmenex.messeapp.core.list.hall;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() yields a new HallListBuilder, passed together with the members injector to MembersInjectors.injectMembers.
 */
public final class HallListBuilderFactory implements Factory {
  private final MembersInjector<HallListBuilder> hallListBuilderMembersInjector;

  private final Provider<HallList> hallListProvider;

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<HallListBuilder> create(
      MembersInjector<HallListBuilder> hallListBuilderMembersInjector,
      Provider<HallList> hallListProvider) {
    return new HallListBuilderFactory(hallListBuilderMembersInjector, hallListProvider);
  }

  /**
   * Follows the raw Factory type, so the builder comes back typed as Object.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public HallListBuilderFactory(
      MembersInjector<HallListBuilder> hallListBuilderMembersInjector,
      Provider<HallList> hallListProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert hallListBuilderMembersInjector != null;
    this.hallListBuilderMembersInjector = hallListBuilderMembersInjector;
    assert hallListProvider != null;
    this.hallListProvider = hallListProvider;
  }

  public HallListBuilder newInstance() {
    // No caching: each call constructs and injects a separate builder.
    return MembersInjectors.injectMembers(hallListBuilderMembersInjector, new HallListBuilder(hallListProvider));
  }
}
