/*
 * Supplies the current PageItem as a SearchHandler through ListViewCaster.asRecyclerHolder. It
 * follows the same null-on-mismatch contract as RecyclerAdapterFactory and has no checkNotNull, so
 * a null result reaches consumers unchanged.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.module.android.listengine.recycler.SearchHandler;

import javax.inject.Provider;

public final class RecyclerHolderFactory implements Factory<SearchHandler> {
  private final ListViewCaster caster;

  private final Provider<PageItem> sourceProvider;

  public RecyclerHolderFactory(ListViewCaster caster,
      Provider<PageItem> sourceProvider) {
    assert caster != null;
    this.caster = caster;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SearchHandler get() {
    return createRecyclerHolder();
  }

  /**
   * Fetches the current item from the provider on each call, and returns null when it is not a
   * SearchHandler.
   */
  public SearchHandler createRecyclerHolder() {
    return caster.asRecyclerHolder(sourceProvider.get());
  }

  public static Factory<SearchHandler> create(ListViewCaster caster,
      Provider<PageItem> sourceProvider) {
    return new RecyclerHolderFactory(caster, sourceProvider);
  }
}
