/*
 * A Dagger-style factory that makes a new FavoritePersonListBuilder on every provide call and then
 * runs members injection on it. It passes the builder the fragment provider rather than a
 * fragment, so fragments are only created when the builder builds; get returns provide's result,
 * and create is the static way to obtain the factory.
 */
package de.elmenex.messeapp.core.favorites.person;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritePersonListBuilderFactory implements Factory {
  private final MembersInjector<FavoritePersonListBuilder> membersInjector;

  private final Provider<PersonListFragment> builderProvider;

  public FavoritePersonListBuilderFactory(
      MembersInjector<FavoritePersonListBuilder> membersInjector,
      Provider<PersonListFragment> builderProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public FavoritePersonListBuilder provide() {
    return MembersInjectors.injectMembers(
        membersInjector, new FavoritePersonListBuilder(builderProvider));
  }

  public static Factory<FavoritePersonListBuilder> create(
      MembersInjector<FavoritePersonListBuilder> membersInjector,
      Provider<PersonListFragment> builderProvider) {
    return new FavoritePersonListBuilderFactory(membersInjector, builderProvider);
  }
}
