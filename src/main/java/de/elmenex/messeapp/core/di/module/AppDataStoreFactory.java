package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.AppDataStore;

public final class AppDataStoreFactory implements Factory<AppDataStore> {
  private final AppModule module;

  public AppDataStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppDataStore get() {
    // AppDataStore comes from provideAppDataStore on each get(). A null return throws
    // NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        module.provideAppDataStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDataStore> create(AppModule module) {
    return new AppDataStoreFactory(module);
  }
}
