package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.module.android.listengine.recycler.RecyclerItemHolder;

import javax.inject.Provider;

public final class RecyclerHolderFactory implements Factory<RecyclerItemHolder> {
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
  public RecyclerItemHolder get() {
    return createRecyclerHolder();
  }

  /**
   * Fetches the current item from the provider on each call, and returns null when it is not a
   * RecyclerItemHolder.
   */
  public RecyclerItemHolder createRecyclerHolder() {
    return caster.asRecyclerHolder(sourceProvider.get());
  }

  public static Factory<RecyclerItemHolder> create(ListViewCaster caster,
      Provider<PageItem> sourceProvider) {
    return new RecyclerHolderFactory(caster, sourceProvider);
  }
}
