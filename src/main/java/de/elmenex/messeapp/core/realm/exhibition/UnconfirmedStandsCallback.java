package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Transaction behind StandManager.handleUnconfirmed. It restricts the given query to unconfirmed
 * bindings, removes the manager's source from each, and deletes any binding with no source left.
 * An unmanaged copy of each deleted binding is collected in the caller's list.
 */
final class UnconfirmedStandsCallback implements Realm.Transaction {

    private final StandManager manager;
    private final RealmQuery query;
    private final List results;

    private UnconfirmedStandsCallback(StandManager manager, RealmQuery query, List results) {
        this.manager = manager;
        this.query = query;
        this.results = results;
    }

    public static Realm.Transaction create(StandManager manager, RealmQuery query, List results) {
        return new UnconfirmedStandsCallback(manager, query, results);
    }

    @Override
    public void execute(Realm realm) {
        // The condition is added to the caller's query object, so that query stays narrowed
        // afterwards.
        query.equalTo("confirmed", false);

        RealmResults<StandBinding> results = query.findAll();

        for (StandBinding stand : results) {
            manager.removeSource(stand, manager.dataSource);
            // Example: index holding {A, B} with manager source A keeps the binding with {B}.
            // Holding only {A}, or no source at all, ends empty, so the binding is copied and
            // deleted.
            if (manager.getSources(stand).isEmpty()) {
                // The copy is taken before stand.deleteFromRealm(), so the returned entry keeps its values.
                this.results.add(realm.copyFromRealm(stand, 0));
                stand.deleteFromRealm();
            }
        }
    }
}
