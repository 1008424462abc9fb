/*
 * On each get, supplies the ScreenHolder returned by getHolder of the ScreenHolder passed in. If
 * getHolder returns null, checkNotNull throws NullPointerException.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostFactory implements Factory<ScreenHolder> {
  private final ScreenHolder module;

  public HostFactory(ScreenHolder module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ScreenHolder get() {
    return createHost();
  }

  public ScreenHolder createHost() {
    return Preconditions.checkNotNull(module.getHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenHolder> create(ScreenHolder module) {
    return new HostFactory(module);
  }
}
