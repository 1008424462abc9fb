/*
 * Sets the confirmed flag on each StandBinding the given query returns, limited to bindings whose
 * index bitmask holds the manager's data source. StandManager.setConfirmedFor runs it inside the
 * caller's open transaction or a new one.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetAllConfirmedForCallback implements Realm.Transaction {

    private final StandManager manager;
    private final RealmQuery query;
    private final boolean enabled;

    private SetAllConfirmedForCallback(StandManager manager, RealmQuery query, boolean enabled) {
        this.manager = manager;
        this.query = query;
        this.enabled = enabled;
    }

    public static Realm.Transaction create(StandManager manager, RealmQuery query,
            boolean enabled) {
        return new SetAllConfirmedForCallback(manager, query, enabled);
    }

    @Override
    public void execute(Realm realm) {
        final RealmResults<StandBinding> results = query.findAll();
        for (StandBinding standBinding : results) {
            // A null manager source changes every binding in the results. Otherwise bindings from
            // other sources are left alone, so clearing flags for one import does not mark another
            // import's bindings for removal.
            if (manager.dataSource == null || manager.getSources(standBinding).contains(manager.dataSource))
                standBinding.setConfirmed(enabled);
        }
    }
}
