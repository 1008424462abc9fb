/*
 * Supplies a Retrofit.Builder from NetworkModule.provideRetrofitBuilder, using the OkHttpClient
 * its provider returns. Each get returns a fresh builder without a base URL, which the webservice
 * factories then complete. The builder is mutable, so each instance handed out here should receive
 * a single baseUrl and build.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient> httpClientProvider;

  public RetrofitBuilderFactory(NetworkModule networkModule,
      Provider<OkHttpClient> httpClientProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return createRetrofitBuilder();
  }

  public Retrofit.Builder createRetrofitBuilder() {
    return Preconditions.checkNotNull(networkModule.provideRetrofitBuilder(httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(NetworkModule networkModule,
      Provider<OkHttpClient> httpClientProvider) {
    return new RetrofitBuilderFactory(networkModule, httpClientProvider);
  }
}
