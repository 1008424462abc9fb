package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.recycler.RecyclerItemHolder;
import de.elmenex.module.android.listengine.recycler.RecyclerListAdapter;

public class ListViewCaster {

  /**
   * Unchecked cast: a PageItem that is not a DataSource throws ClassCastException here, while null
   * passes through as null.
   */
  DataSource<?> asListAdapter(PageItem source) {
    return (DataSource<?>) source;
  }

  /**
   * Returns null when the item lacks the click callback interface, so consumers of this binding
   * must accept null.
   */
  RecyclerListAdapter.ClickCallback<?> asRecyclerAdapter(PageItem source) {
    return source instanceof RecyclerListAdapter.ClickCallback
        ? (RecyclerListAdapter.ClickCallback<?>) source : null;
  }

  RecyclerItemHolder asRecyclerHolder(PageItem source) {
    return source instanceof RecyclerItemHolder ? (RecyclerItemHolder) source : null;
  }

}
