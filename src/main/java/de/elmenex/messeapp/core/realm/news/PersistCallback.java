/*
 * Transaction that prepares entries through ProductStore.markConfirmedEntries and then inserts or
 * updates them in one step.
 */
package de.elmenex.messeapp.core.realm.news;

import io.realm.Realm;

import java.util.Collection;

final class PersistCallback implements Realm.Transaction {

  private final Collection collection;

  private final ProductStore store;

  private PersistCallback(ProductStore store, Collection collection) {
    this.store = store;
    this.collection = collection;
  }

  public static Realm.Transaction create(ProductStore store, Collection collection) {
    return new PersistCallback(store, collection);
  }

  @Override
  public void execute(Realm realm) {
    // This must come before the copy because it takes updatedAt from the stored row and adds the
    // data source before that row is overwritten. It may also throw a DataException, which stops
    // the copy.
    this.store.markConfirmedEntries(this.collection);

    realm.copyToRealmOrUpdate(this.collection);
  }
}
