/*
 * Dagger factory that supplies the ConfigSource binding by asking the module it was built with.
 * create and the constructor give the same result, and nothing is cached between get() calls.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.match.ConfigSource;

public final class ConfigSourceFactory implements Factory<ConfigSource> {
  private final AppModule module;

  public ConfigSourceFactory(AppModule module) {
    // This check runs only when assertions are enabled; otherwise a null module is stored and
    // fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfigSource get() {
    // Supplies ConfigSource from provideConfigSource. A null return throws NullPointerException
    // rather than injecting null.
    return Preconditions.checkNotNull(
        module.provideConfigSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigSource> create(AppModule module) {
    return new ConfigSourceFactory(module);
  }
}
