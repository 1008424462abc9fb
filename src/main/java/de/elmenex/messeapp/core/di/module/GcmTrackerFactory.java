package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.gcm.InterestPayloadProvider;

public final class GcmTrackerFactory implements Factory<InterestPayloadProvider> {
  private final AppModule module;

  public GcmTrackerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InterestPayloadProvider get() {
    // Calls provideGcmManager on every get(), and nothing is cached in this factory. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGcmManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterestPayloadProvider> create(AppModule module) {
    return new GcmTrackerFactory(module);
  }
}
