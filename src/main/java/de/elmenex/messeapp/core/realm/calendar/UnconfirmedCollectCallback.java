/*
 * Transaction behind CustomEntityManager.handleUnconfirmedData. For each unconfirmed entity the
 * query matches, it removes the manager's data source flag. An entity left with no flags is copied
 * into the caller's list and then deleted.
 */
package de.elmenex.messeapp.core.realm.calendar;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class UnconfirmedCollectCallback implements Realm.Transaction {

    private final CustomEntityManager manager;

    private final RealmQuery results;

    private final List collected;

    private UnconfirmedCollectCallback(CustomEntityManager manager, RealmQuery results, List collected) {
        this.manager = manager;
        this.results = results;
        this.collected = collected;
    }

    public static Realm.Transaction create(CustomEntityManager manager, RealmQuery cp, List collected) {
        return new UnconfirmedCollectCallback(manager, cp, collected);
    }

    @Override
    public void execute(Realm realm) {
        // Adds the confirmed == false condition to the caller's query before evaluating it.
        RealmResults<CustomEntity> all = this.results.equalTo("confirmed", Boolean.FALSE).findAll();
        for (CustomEntity ce : all) {
            this.manager.removeFlag(ce, this.manager.dataSource);
            // removeFlag writes through setFlags, which runs inline here because a transaction is
            // open, so getFlags already sees the reduced set.
            if (this.manager.getFlags(ce).isEmpty()) {
                // Populates existing list parameter.
                this.collected.add(realm.copyFromRealm(ce, 0));

                // Deletion must come after copyFromRealm, because a deleted object can no longer
                // be read. Depth 0 copies only the entity's own fields, not its linked objects.
                ce.deleteFromRealm();
            }
        }
    }
}
