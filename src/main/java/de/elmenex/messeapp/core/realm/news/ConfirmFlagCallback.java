/*
 * Wraps one entry's confirmed-flag write as a Realm transaction, so ProductStore can run it inline
 * or through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.news;

import io.realm.Realm;

final class ConfirmFlagCallback implements Realm.Transaction {

  private final SyncEntry entry;

  private final boolean confirmed;

  private ConfirmFlagCallback(SyncEntry product, boolean confirmed) {
    this.entry = product;
    this.confirmed = confirmed;
  }

  public static Realm.Transaction create(SyncEntry entry, boolean confirmed) {
    return new ConfirmFlagCallback(entry, confirmed);
  }

  /**
   * The realm argument is unused, so the entry must belong to the realm whose transaction is open
   * when this runs.
   */
  @Override
  public void execute(Realm realm) {
    this.entry.setConfirmed(confirmed);
  }
}
