package de.elmenex.messeapp.core.list.filter;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;

/**
 * Adapts the fragment's filter to the g interface by handing each query to applyFilterBridge. The
 * result may be null.
 */
final class CustomEntityFilterFunction implements Function {
  private final RealmCustomListFragment source;

  private CustomEntityFilterFunction(RealmCustomListFragment source) {
    this.source = source;
  }

  public static Function create(
      RealmCustomListFragment source) {
    return new CustomEntityFilterFunction(source);
  }

  @Override
  public Object apply(Object realmQuery) throws Exception {
    // The cast assumes the argument is a RealmQuery query. It can pass on exceptions thrown by the bridge.
    return RealmCustomListFragment.applyFilterBridge(source, (RealmQuery) realmQuery);
  }
}
