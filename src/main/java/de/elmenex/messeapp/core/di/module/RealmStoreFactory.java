package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.realm.event2.NewsSource;

public final class RealmStoreFactory implements Factory<NewsSource> {
  private final AppModule module;

  public RealmStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsSource get() {
    // NewsSource comes from provideNativeNewsConfig on every get(). A null return throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideNativeNewsConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsSource> create(AppModule module) {
    return new RealmStoreFactory(module);
  }
}
