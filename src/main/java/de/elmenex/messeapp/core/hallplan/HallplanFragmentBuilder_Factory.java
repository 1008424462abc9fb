/*
 * Supplies HallplanFragmentBuilder instances for dependency injection: each get call constructs a
 * new builder around the same HallplanFragment provider, so builders share the provider but not
 * their field values.
 */
package de.elmenex.messeapp.core.hallplan;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HallplanFragmentBuilder_Factory implements Factory<HallplanFragmentBuilder> {
  private final Provider<HallplanFragment> provider;

  public HallplanFragmentBuilder_Factory(Provider<HallplanFragment> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public HallplanFragmentBuilder get() {
    return new HallplanFragmentBuilder(provider);
  }

  public static Factory<HallplanFragmentBuilder> create(Provider<HallplanFragment> provider) {
    return new HallplanFragmentBuilder_Factory(provider);
  }
}
