/*
 * Dagger factory that produces a PersonItemListBuilder on each get. newBuilder constructs the
 * builder with the PersonItemList provider and then runs member injection on it.
 */
package de.elmenex.messeapp.core.favorites.person;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonItemListBuilderFactory implements Factory {
  private final MembersInjector<PersonItemListBuilder> lazyBuilder;

  private final Provider<PersonItemList> builderProvider;

  public PersonItemListBuilderFactory(MembersInjector<PersonItemListBuilder> lazyBuilder,
      Provider<PersonItemList> builderProvider) {
    // These null checks act only when assertions are enabled. Otherwise a null argument is stored
    // and fails later.
    assert lazyBuilder != null;
    this.lazyBuilder = lazyBuilder;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public Object get() {
    return newBuilder();
  }

  public static Factory<PersonItemListBuilder> create(MembersInjector<PersonItemListBuilder> lazyBuilder,
      Provider<PersonItemList> builderProvider) {
    return new PersonItemListBuilderFactory(lazyBuilder, builderProvider);
  }

  public PersonItemListBuilder newBuilder() {
    // Each call returns a new builder, so per-builder ids are never shared between callers.
    return MembersInjectors.injectMembers(lazyBuilder, new PersonItemListBuilder(builderProvider));
  }

}
