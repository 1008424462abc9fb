/*
 * Supplies the current PageItem as a RecyclerItemClickListener.ClickCallback via
 * ListViewCaster.asRecyclerAdapter and reads the provider on every get. There is no checkNotNull
 * here. When the item is not a ClickCallback, the caller receives null rather than an exception
 * and must handle that.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.module.android.listengine.recycler.RecyclerItemClickListener;

import javax.inject.Provider;

public final class RecyclerAdapterFactory implements Factory<RecyclerItemClickListener.ClickCallback<?>> {
  private final ListViewCaster caster;

  private final Provider<PageItem> sourceProvider;

  public RecyclerAdapterFactory(ListViewCaster caster,
      Provider<PageItem> sourceProvider) {
    assert caster != null;
    this.caster = caster;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RecyclerItemClickListener.ClickCallback<?> get() {
    return createRecyclerAdapter();
  }

  public RecyclerItemClickListener.ClickCallback<?> createRecyclerAdapter() {
    return caster.asRecyclerAdapter(sourceProvider.get());
  }

  public static Factory<RecyclerItemClickListener.ClickCallback<?>> create(ListViewCaster caster,
      Provider<PageItem> sourceProvider) {
    return new RecyclerAdapterFactory(caster, sourceProvider);
  }
}
