/*
 * Dagger factory that supplies a new SubeventListLoaderBuilder on each request, built with the
 * loader provider and then passed through the members injector. It keeps no instance between
 * calls.
 */
package de.elmenex.messeapp.core.daylist;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each get() creates a new builder and passes it, together with membersInjector, to MembersInjectors.injectMembers.
 */
public final class SubeventListLoaderBuilderFactory implements Factory<SubeventListLoaderBuilder> {
  private final MembersInjector<SubeventListLoaderBuilder> membersInjector;
  private final Provider<SubeventListLoader> provider;

  @Override
  public SubeventListLoaderBuilder get() {
    // get and newInstance do the same work, so code outside Dagger can call either.
    return newInstance();
  }
  public SubeventListLoaderBuilderFactory(MembersInjector<SubeventListLoaderBuilder> membersInjector, Provider<SubeventListLoader> provider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public SubeventListLoaderBuilder newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SubeventListLoaderBuilder(provider)
    );
  }

  public static Factory<SubeventListLoaderBuilder> create(MembersInjector<SubeventListLoaderBuilder> membersInjector, Provider<SubeventListLoader> provider) {
    return new SubeventListLoaderBuilderFactory(membersInjector, provider);
  }
}
