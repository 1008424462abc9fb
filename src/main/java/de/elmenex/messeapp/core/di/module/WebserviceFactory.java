/*
 * Supplies the JsonWebservice proxy. NetworkModule.provideWebservice sets the URL from urlProvider
 * as the base of the builder from retrofitBuilderProvider and builds Retrofit's implementation of
 * the interface. Both providers are read on every get, so each call yields a new Retrofit instance
 * and proxy.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.elmenex.messeapp.core.update.json.JsonWebservice;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WebserviceFactory implements Factory<JsonWebservice> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<String> urlProvider;

  public WebserviceFactory(NetworkModule networkModule,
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
  public JsonWebservice get() {
    return createWebservice();
  }

  public JsonWebservice createWebservice() {
    // The base URL comes from the urlProvider binding. A URL from provideBackendUrl already ends
    // with the slash that Retrofit requires, and the service paths resolve against it.
    return Preconditions.checkNotNull(networkModule.provideWebservice(retrofitBuilderProvider.get(), urlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonWebservice> create(NetworkModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<String> urlProvider) {
    return new WebserviceFactory(networkModule, retrofitBuilderProvider, urlProvider);
  }
}
