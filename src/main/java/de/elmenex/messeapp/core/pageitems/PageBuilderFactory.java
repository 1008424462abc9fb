/*
 * Dagger factory that gives each new PageBuilder the same ActivityPage provider, from which the
 * builder draws its page on build; the assert fires only when assertions are enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageBuilderFactory implements Factory<PageBuilder> {
  private final Provider<ActivityPage> provider;

  public PageBuilderFactory(Provider<ActivityPage> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PageBuilder get() {
    return new PageBuilder(provider);
  }

  public static Factory<PageBuilder> create(Provider<ActivityPage> provider) {
    return new PageBuilderFactory(provider);
  }
}
