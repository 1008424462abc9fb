/*
 * Supplies a JsonS3Webservice from NetworkModule.provideS3Downloader, which sets the URL from
 * urlProvider as the base of the builder from retrofitBuilderProvider. Both providers are read on
 * each get, so every call builds a new Retrofit instance and proxy.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.elmenex.messeapp.core.update.json.JsonS3Webservice;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class S3DownloaderFactory implements Factory<JsonS3Webservice> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<String> urlProvider;

  public S3DownloaderFactory(NetworkModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<String> urlProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  @Override
  public JsonS3Webservice get() {
    return createS3Downloader();
  }

  public JsonS3Webservice createS3Downloader() {
    // The URL must end with a slash, or Retrofit's baseUrl throws IllegalArgumentException. A URL
    // built by provideS3Url ends with one: for region r and topic id 7, the template yields
    // backend.r plus the S3 host, then 7 and a slash.
    return Preconditions.checkNotNull(networkModule.provideS3Downloader(retrofitBuilderProvider.get(), urlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonS3Webservice> create(NetworkModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<String> urlProvider) {
    return new S3DownloaderFactory(networkModule, retrofitBuilderProvider, urlProvider);
  }
}
