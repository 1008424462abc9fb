/*
 * Sets the confirmed flag on every Hall the given query returns, but only on halls whose stored
 * source bitmask holds the manager's data source. HallManager.setConfirmedFor runs it, joining an
 * open transaction when there is one.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetAllConfirmedCallback implements Realm.Transaction {

    private final HallManager manager;
    private final RealmQuery query;
    private final boolean enabled;

    private SetAllConfirmedCallback(HallManager manager, RealmQuery query, boolean enabled) {
        this.manager = manager;
        this.query = query;
        this.enabled = enabled;
    }

    public static Realm.Transaction create(HallManager manager, RealmQuery query,
            boolean enabled) {
        return new SetAllConfirmedCallback(manager, query, enabled);
    }

    @Override
    public void execute(Realm realm) {
        final RealmResults<Hall> results = query.findAll();
        for (Hall hall : results) {
            // With no data source on the manager, every hall in the results is changed; with one,
            // halls loaded only from other sources keep their flag.
            if (manager.dataSource == null || manager.getSources(hall).contains(manager.dataSource))
                hall.setConfirmed(enabled);
        }
    }
}
