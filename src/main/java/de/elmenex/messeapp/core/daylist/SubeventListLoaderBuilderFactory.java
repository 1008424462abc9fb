package de.elmenex.messeapp.core.daylist;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

import javax.inject.Provider;

/**
 * Each get() creates a new builder and passes it, together with membersInjector, to c_2.a.
 */
public final class SubeventListLoaderBuilderFactory implements b_2<SubeventListLoaderBuilder> {
  private final a_2<SubeventListLoaderBuilder> membersInjector;
  private final Provider<SubeventListLoader> provider;

  @Override
  public SubeventListLoaderBuilder get() {
    return newInstance();
  }
  public SubeventListLoaderBuilderFactory(a_2<SubeventListLoaderBuilder> membersInjector, Provider<SubeventListLoader> provider) {
    // These asserts check only when assertions are enabled; otherwise null arguments are stored
    // without any check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public SubeventListLoaderBuilder newInstance() {
    return c_2.a(
        membersInjector,
        new SubeventListLoaderBuilder(provider)
    );
  }

  public static b_2<SubeventListLoaderBuilder> create(a_2<SubeventListLoaderBuilder> membersInjector, Provider<SubeventListLoader> provider) {
    return new SubeventListLoaderBuilderFactory(membersInjector, provider);
  }
}
