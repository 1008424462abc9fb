package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionStringFactory implements Factory<String> {
  private final AppModule module;

  public VersionStringFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // Passes on whatever provideEmptyString returns, on every get(). Only a null return is
    // refused, with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEmptyString(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new VersionStringFactory(module);
  }
}
