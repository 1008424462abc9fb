/*
 * Presents one PageItem as whichever list-engine interface a consumer asks for. asListAdapter
 * casts unconditionally and throws ClassCastException on a mismatch. asRecyclerAdapter and
 * asRecyclerHolder test with instanceof and return null instead, which also covers a null source.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.recycler.SearchHandler;
import de.elmenex.module.android.listengine.recycler.RecyclerItemClickListener;

public class ListViewCaster {

  DataSource<?> asListAdapter(PageItem source) {
    return (DataSource<?>) source;
  }

  RecyclerItemClickListener.ClickCallback<?> asRecyclerAdapter(PageItem source) {
    return source instanceof RecyclerItemClickListener.ClickCallback
        ? (RecyclerItemClickListener.ClickCallback<?>) source : null;
  }

  SearchHandler asRecyclerHolder(PageItem source) {
    return source instanceof SearchHandler ? (SearchHandler) source : null;
  }

}
