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
    // Throws NullPointerException until setContext has given the holder a non-null context.
    return Preconditions.checkNotNull(
        holder.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ScreenHolder holder) {
    return new ContextFactory(holder);
  }
}
