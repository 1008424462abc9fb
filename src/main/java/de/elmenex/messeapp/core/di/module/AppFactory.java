/*
 * Supplies the AppContext that a ScreenHolder received at construction.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.AppContext;

public final class AppFactory implements Factory<AppContext> {
  private final ScreenHolder holder;

  public AppFactory(ScreenHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public AppContext get() {
    // Throws NullPointerException only if the holder was built with a null app; ScreenHolder has
    // no setter for it, so the answer never changes.
    return Preconditions.checkNotNull(
        holder.getApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppContext> create(ScreenHolder holder) {
    return new AppFactory(holder);
  }
}
