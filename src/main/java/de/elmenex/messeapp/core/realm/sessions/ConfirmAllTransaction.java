/*
 * Sets the confirmed flag on every DetailPage a query finds, inside a Realm write.
 * DetailPageStore.setConfirmedIn builds it, then either runs execute directly within an open
 * transaction or hands it to executeTransaction.
 */
package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class ConfirmAllTransaction implements Realm.Transaction {
    private final DetailPageStore store;
    private final RealmQuery query;
    private final boolean confirmed;

    private ConfirmAllTransaction(final DetailPageStore store, final RealmQuery query, final boolean confirmed) {
        this.store = store;
        this.query = query;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(final DetailPageStore store, final RealmQuery query, final boolean confirmed) {
        return new ConfirmAllTransaction(store, query, confirmed);
    }

    @Override
    public void execute(final Realm realm) {
        for (final DetailPage entity : (RealmResults<DetailPage>) query.findAll()) {
            // A null store.dataSource lets every match change; otherwise only pages whose source
            // flags include that source are updated.
            if(store.dataSource == null || store.getSources(entity).contains(store.dataSource)) {
                entity.a(confirmed);
            }
        }
    }
}
