/*
 * Builds the OkHttpClient through NetworkModule.provideHttpClient with the Context its provider
 * returns. Each get builds a new client with its own Cache object over the app's cache directory.
 * If provideHttpClient returns null, checkNotNull throws NullPointerException with the given
 * message.
 */
package de.elmenex.messeapp.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule networkModule;

  private final Provider<Context> contextProvider;

  public HttpClientFactory(NetworkModule networkModule,
      Provider<Context> contextProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return createHttpClient();
  }

  public OkHttpClient createHttpClient() {
    return Preconditions.checkNotNull(networkModule.provideHttpClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule networkModule,
      Provider<Context> contextProvider) {
    return new HttpClientFactory(networkModule, contextProvider);
  }
}
