/*
 * Supplies the S3 base URL by passing the Topic from its provider to NetworkModule.provideS3Url,
 * which puts the accent-stripped region and the topic id into the template. The Topic is read on
 * each get. A null Topic makes provideS3Url throw NullPointerException at config.getId().
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.elmenex.messeapp.core.Topic;

import javax.inject.Provider;

public final class S3UrlFactory implements Factory<String> {
  private final NetworkModule networkModule;

  private final Provider<Topic> configProvider;

  public S3UrlFactory(NetworkModule networkModule,
      Provider<Topic> configProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return createS3Url();
  }

  public String createS3Url() {
    return Preconditions.checkNotNull(networkModule.provideS3Url(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule networkModule,
      Provider<Topic> configProvider) {
    return new S3UrlFactory(networkModule, configProvider);
  }
}
