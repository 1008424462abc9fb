/*
 * Hands out the PageItem that an ActivityModule received in its constructor, rereading the
 * module's field on each get().
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.injection.PageItem;

public final class ComponentFactory implements Factory<PageItem> {
  private final ActivityModule module;

  public ComponentFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PageItem get() {
    // A module built with a null PageItem makes every get() throw NullPointerException.
    return Preconditions.checkNotNull(
        module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageItem> create(ActivityModule module) {
    return new ComponentFactory(module);
  }
}
