package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.AppConfig2;
import de.elmenex.messeapp.core.AppDataStore;

import javax.inject.Provider;

/**
 * Produces AppConfig2 by passing the AppDataStore binding to provideCurrentTopic.
 */
public final class CurrentTopicFactory implements Factory<AppConfig2> {
  private final AppModule module;

  private final Provider<AppDataStore> appDataStoreProvider;

  public CurrentTopicFactory(AppModule module, Provider<AppDataStore> appDataStoreProvider) {
    assert module != null;
    this.module = module;
    assert appDataStoreProvider != null;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public AppConfig2 get() {
    // The data store is fetched on every get(). A null config throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCurrentTopic(appDataStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfig2> create(AppModule module, Provider<AppDataStore> appDataStoreProvider) {
    return new CurrentTopicFactory(module, appDataStoreProvider);
  }
}
