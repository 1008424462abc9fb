package de.elmenex.messeapp.core.realm.news;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Strips the store's data source from unconfirmed entries in the query and collects those left
 * with no source.
 */
final class UnconfirmedDataCallback implements Realm.Transaction {

  private final ProductStore store;

  private final RealmQuery query;

  private final List list;

  private UnconfirmedDataCallback(ProductStore store, RealmQuery query, List list) {
    this.store = store;
    this.query = query;
    this.list = list;
  }

  public static Realm.Transaction create(ProductStore store, RealmQuery query, List list) {
    return new UnconfirmedDataCallback(store, query, list);
  }

  @Override
  public void execute(Realm realm) {
    // Narrows the caller's query to entries with confirmed == false.
    final RealmResults<SyncEntry> products = this.query
        .equalTo("confirmed", false)
        .findAll();

    for (SyncEntry product : products) {
      this.store.removeDataSource(product, this.store.dataSource);

      // data source flags are 0, meaning the product has no more data sources
      // and can be deleted
      if (this.store.getDataSourceFlags(product).isEmpty()) {
        // The list value is taken from product before deleteFromRealm() is called on it; keep that order.
        list.add(realm.copyFromRealm(product, 0));
        product.deleteFromRealm();
      }
    }
  }
}
