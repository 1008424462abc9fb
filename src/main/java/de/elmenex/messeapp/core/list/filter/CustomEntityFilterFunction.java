package de.elmenex.messeapp.core.list.filter;

import io.a.c.g;
import io.realm.br;

/**
 * Adapts the fragment's filter to the g interface by handing each query to applyFilterBridge. The
 * result may be null.
 */
final class CustomEntityFilterFunction implements g {
  private final RealmCustomListFragment source;

  private CustomEntityFilterFunction(RealmCustomListFragment source) {
    this.source = source;
  }

  public static g create(
      RealmCustomListFragment source) {
    return new CustomEntityFilterFunction(source);
  }

  @Override
  public Object a(Object realmQuery) throws Exception {
    // The cast assumes the argument is a br query. It can pass on exceptions thrown by the bridge.
    return RealmCustomListFragment.applyFilterBridge(source, (br) realmQuery);
  }
}
