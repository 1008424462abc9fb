/*
 * Supplies the favorites sync URL by passing the current backend URL and Topic from its two
 * providers to NetworkModule.provideFavoritesUrl. Both providers are read on every get, so a topic
 * provider that returns a different Topic yields a different URL. A null result fails in
 * checkNotNull.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.elmenex.messeapp.core.Topic;

import javax.inject.Provider;

public final class FavoritesUrlFactory implements Factory<String> {
  private final NetworkModule networkModule;

  private final Provider<String> urlProvider;

  private final Provider<Topic> configProvider;

  public FavoritesUrlFactory(NetworkModule networkModule,
      Provider<String> urlProvider,
      Provider<Topic> configProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return createFavoritesUrl();
  }

  public String createFavoritesUrl() {
    // Argument order matters: the URL provider fills the first placeholder and the topic id fills
    // the second. For a base B and topic id 7, the result is B followed by
    // rest/sync/topic/7/favorites/.
    return Preconditions.checkNotNull(networkModule.provideFavoritesUrl(urlProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule networkModule,
      Provider<String> urlProvider,
      Provider<Topic> configProvider) {
    return new FavoritesUrlFactory(networkModule, urlProvider, configProvider);
  }
}
