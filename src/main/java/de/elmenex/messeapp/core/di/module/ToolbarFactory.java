/*
 * Supplies the Toolbar from ScreenHolder.getToolbar on each get. There is no checkNotNull here, so
 * a null toolbar is passed on to whatever receives it.
 */
package de.elmenex.messeapp.core.di.module;

import android.support.v7.widget.Toolbar;

import dagger.internal.Factory;

public final class ToolbarFactory implements Factory<Toolbar> {
  private final ScreenHolder module;

  public ToolbarFactory(ScreenHolder module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Toolbar get() {
    return createToolbar();
  }

  public Toolbar createToolbar() {
    return module.getToolbar();
  }

  public static Factory<Toolbar> create(ScreenHolder module) {
    return new ToolbarFactory(module);
  }
}
