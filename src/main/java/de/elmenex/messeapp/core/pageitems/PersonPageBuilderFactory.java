/*
 * Dagger factory that creates a new PersonPageBuilder on each get call, each sharing the same
 * PersonPage provider; create wraps the constructor, and the null assert runs only when assertions
 * are enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonPageBuilderFactory implements Factory<PersonPageBuilder> {
  private final Provider<PersonPage> provider;

  public PersonPageBuilderFactory(Provider<PersonPage> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PersonPageBuilder get() {
    return new PersonPageBuilder(provider);
  }

  public static Factory<PersonPageBuilder> create(Provider<PersonPage> provider) {
    return new PersonPageBuilderFactory(provider);
  }
}
