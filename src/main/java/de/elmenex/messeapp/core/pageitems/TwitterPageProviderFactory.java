/*
 * Dagger factory that creates a new TwitterPageProvider on each get call from the shared
 * TwitterPage provider; create wraps the constructor, and the null assert runs only when
 * assertions are enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwitterPageProviderFactory implements Factory<TwitterPageProvider> {
  private final Provider<TwitterPage> provider;

  public TwitterPageProviderFactory(Provider<TwitterPage> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TwitterPageProvider get() {
    return new TwitterPageProvider(provider);
  }

  public static Factory<TwitterPageProvider> create(Provider<TwitterPage> provider) {
    return new TwitterPageProviderFactory(provider);
  }
}
