/*
 * Supplies the current PageItem as a DataSource by casting it through ListViewCaster.asListAdapter
 * on every get. No type check is made, so a PageItem that is not a DataSource throws
 * ClassCastException. A null item casts to null and then fails checkNotNull.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.module.android.listengine.a.DataSource;

import javax.inject.Provider;

public final class ListAdapterFactory implements Factory<DataSource<?>> {
  private final ListViewCaster caster;

  private final Provider<PageItem> sourceProvider;

  public ListAdapterFactory(ListViewCaster caster,
      Provider<PageItem> sourceProvider) {
    assert caster != null;
    this.caster = caster;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?> get() {
    return createListAdapter();
  }

  public DataSource<?> createListAdapter() {
    return Preconditions.checkNotNull(caster.asListAdapter(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataSource<?>> create(ListViewCaster caster,
      Provider<PageItem> sourceProvider) {
    return new ListAdapterFactory(caster, sourceProvider);
  }
}
