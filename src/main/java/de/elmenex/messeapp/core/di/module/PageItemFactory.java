package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.injection.PageItem;

/**
 * Dagger factory for the page item held by an ActivityModule. Every get() returns that same item.
 */
public final class PageItemFactory implements Factory<PageItem> {
  private final ActivityModule module;

  public PageItemFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PageItem get() {
    return Preconditions.checkNotNull(
        module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageItem> create(ActivityModule module) {
    return new PageItemFactory(module);
  }
}
