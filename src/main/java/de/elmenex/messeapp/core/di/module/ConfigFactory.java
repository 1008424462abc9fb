package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.match.ConfigSource;

public final class ConfigFactory implements Factory<ConfigSource> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfigSource get() {
    // Supplies ConfigSource from provideSessionStore. A null return throws NullPointerException
    // rather than injecting null.
    return Preconditions.checkNotNull(
        module.provideSessionStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigSource> create(AppModule module) {
    return new ConfigFactory(module);
  }
}
