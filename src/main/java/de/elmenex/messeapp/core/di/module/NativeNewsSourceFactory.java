package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.realm.event2.NewsSource;

public final class NativeNewsSourceFactory implements Factory<NewsSource> {
  private final AppModule module;

  public NativeNewsSourceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsSource get() {
    // NewsSource comes from provideNativeNewsSource on every get(). A null return throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideNativeNewsSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsSource> create(AppModule module) {
    return new NativeNewsSourceFactory(module);
  }
}
