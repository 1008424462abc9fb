/*
 * Wraps a single item.a(confirmed) call as a Realm.Transaction, so
 * NewsItemRepository.setItemConfirmed can run it directly inside an already open transaction or
 * through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;

final class ConfirmItemTransaction implements Realm.Transaction {
    private final EventRecord item;
    private final boolean confirmed;

    private ConfirmItemTransaction(EventRecord item, boolean confirmed) {
        this.item = item;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(EventRecord item, boolean confirmed) {
        return new ConfirmItemTransaction(item, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        item.a(confirmed);
    }
}
