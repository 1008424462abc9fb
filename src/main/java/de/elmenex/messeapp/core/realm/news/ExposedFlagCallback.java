/*
 * Sets the confirmed flag on each query match that carries the store's data source, or on every
 * match when the store has none.
 */
package de.elmenex.messeapp.core.realm.news;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class ExposedFlagCallback implements Realm.Transaction {

  private final ProductStore store;

  private final RealmQuery query;

  private final boolean confirmed;

  private ExposedFlagCallback(ProductStore store, RealmQuery query, boolean confirmed) {
    this.store = store;
    this.query = query;
    this.confirmed = confirmed;
  }

  public static Realm.Transaction create(ProductStore store, RealmQuery query, boolean confirmed) {
    return new ExposedFlagCallback(store, query, confirmed);
  }

  @Override
  public void execute(Realm realm) {
    final RealmResults<SyncEntry> products = this.query.findAll();

    for (SyncEntry product : products) {
      // The store's dataSource is read when execute runs, not when the callback is created. With
      // source A, an entry flagged {A, B} is updated while one flagged {B} keeps its old flag.
      if (this.store.dataSource == null
          || this.store.getDataSourceFlags(product).contains(this.store.dataSource)) {
        product.setConfirmed(confirmed);
      }
    }
  }
}
