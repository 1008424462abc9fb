/*
 * No Topic is cached here: every get() asks the provider for the AppDataStore and the module for
 * the Topic again, so callers receive whatever the module returns at that moment.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.AppDataStore;

import javax.inject.Provider;

/**
 * Produces Topic by passing the AppDataStore binding to provideCurrentTopic.
 */
public final class CurrentTopicFactory implements Factory<Topic> {
  private final AppModule module;

  private final Provider<AppDataStore> appDataStoreProvider;

  public CurrentTopicFactory(AppModule module, Provider<AppDataStore> appDataStoreProvider) {
    assert module != null;
    this.module = module;
    assert appDataStoreProvider != null;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public Topic get() {
    // A null Topic is turned into a NullPointerException rather than injected, so a missing
    // current topic fails at injection time.
    return Preconditions.checkNotNull(
        module.provideCurrentTopic(appDataStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Topic> create(AppModule module, Provider<AppDataStore> appDataStoreProvider) {
    return new CurrentTopicFactory(module, appDataStoreProvider);
  }
}
