package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.elmenex.messeapp.core.AppConfig2;

import javax.inject.Provider;

public final class FavoritesUrlFactory implements Factory<String> {
  private final NetworkModule networkModule;

  private final Provider<String> urlProvider;

  private final Provider<AppConfig2> configProvider;

  public FavoritesUrlFactory(NetworkModule networkModule,
      Provider<String> urlProvider,
      Provider<AppConfig2> configProvider) {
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

  /**
   * Arguments are passed URL first, then config, matching provideFavoritesUrl(backendUrl, config).
   */
  public String createFavoritesUrl() {
    return Preconditions.checkNotNull(networkModule.provideFavoritesUrl(urlProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule networkModule,
      Provider<String> urlProvider,
      Provider<AppConfig2> configProvider) {
    return new FavoritesUrlFactory(networkModule, urlProvider, configProvider);
  }
}
