/*
 * Writes one DetailPage's confirmed flag through its a(boolean) setter;
 * DetailPageStore.setConfirmed runs it inside the caller's open transaction or through
 * executeTransaction.
 */
package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;

final class ConfirmedTransaction implements Realm.Transaction {
    private final DetailPage entity;
    private final boolean confirmed;

    private ConfirmedTransaction(final DetailPage entity, final boolean confirmed) {
        this.entity = entity;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(final DetailPage entity, final boolean confirmed) {
        return new ConfirmedTransaction(entity, confirmed);
    }

    @Override
    public void execute(final Realm realm) {
        entity.a(confirmed);
    }
}
