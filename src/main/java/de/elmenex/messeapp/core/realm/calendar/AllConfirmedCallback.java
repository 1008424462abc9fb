/*
 * Realm transaction that sets the confirmed flag on each entity matched by a query.
 * CustomEntityManager.setConfirmedFor runs it inline when a transaction is already open, and
 * through executeTransaction otherwise.
 */
package de.elmenex.messeapp.core.realm.calendar;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class AllConfirmedCallback implements Realm.Transaction {

    private final CustomEntityManager manager;

    private final RealmQuery results;

    private final boolean value;

    private AllConfirmedCallback(CustomEntityManager manager, RealmQuery results, boolean value) {
        this.manager = manager;
        this.results = results;
        this.value = value;
    }

    public static Realm.Transaction create(CustomEntityManager manager, RealmQuery results, boolean value) {
        return new AllConfirmedCallback(manager, results, value);
    }

    @Override
    public void execute(Realm realm) {
        // The query is evaluated only when the transaction runs, not when the callback is created.
        RealmResults<CustomEntity> all = this.results.findAll();
        for (CustomEntity ce : all) {
            // With a data source set, entities whose flag set lacks it are skipped. With a null
            // data source every matched entity is updated.
            if (this.manager.dataSource != null && !this.manager.getFlags(ce).contains(this.manager.dataSource)) {
                continue;
            }
            ce.a(this.value);
        }
    }
}
