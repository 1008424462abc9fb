package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.gcm.InterestPayloadProvider;

public final class InterestPayloadProviderFactory implements Factory<InterestPayloadProvider> {
  private final AppModule module;

  public InterestPayloadProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InterestPayloadProvider get() {
    // Calls provideInterestPayloadProvider on every get(), and nothing is cached in this factory. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInterestPayloadProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterestPayloadProvider> create(AppModule module) {
    return new InterestPayloadProviderFactory(module);
  }
}
