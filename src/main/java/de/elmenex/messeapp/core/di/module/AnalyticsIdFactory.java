package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsIdFactory implements Factory<String> {
  private final AppModule module;

  public AnalyticsIdFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // Passes on whatever provideAnalyticsId returns, on every get(). Only a null return is
    // refused, with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAnalyticsId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new AnalyticsIdFactory(module);
  }
}
