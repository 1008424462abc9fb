/*
 * Supplies an Android Context read from a shared ScreenHolder on each get(), so it follows later
 * setContext calls. Because getContext falls back to the app, NullPointerException arises only
 * when both context and app are null.
 */
package de.elmenex.messeapp.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ScreenHolder holder;

  public ContextFactory(ScreenHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public Context get() {
    // The current activity, or the app while no activity is alive.
    return Preconditions.checkNotNull(
        holder.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ScreenHolder holder) {
    return new ContextFactory(holder);
  }
}
