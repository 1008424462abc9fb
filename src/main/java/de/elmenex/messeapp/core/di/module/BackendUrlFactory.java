/*
 * Supplies the backend base URL from NetworkModule.provideBackendUrl and rebuilds it on every get.
 * Preconditions.checkNotNull turns a null result into a NullPointerException that carries the
 * given message.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackendUrlFactory implements Factory<String> {
  private final NetworkModule networkModule;

  public BackendUrlFactory(NetworkModule networkModule) {
    assert networkModule != null;
    this.networkModule = networkModule;
  }

  @Override
  public String get() {
    return createBackendUrl();
  }

  public String createBackendUrl() {
    return Preconditions.checkNotNull(networkModule.provideBackendUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule networkModule) {
    return new BackendUrlFactory(networkModule);
  }
}
