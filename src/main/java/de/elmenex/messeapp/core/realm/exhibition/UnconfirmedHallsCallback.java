package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Transaction behind HallManager.handleUnconfirmed. It narrows the given query to unconfirmed
 * halls, strips the manager's data source from each, and deletes those left with no source. An
 * unmanaged copy of each deleted hall goes into the caller's list, while halls still carrying
 * another source stay stored without this one.
 */
final class UnconfirmedHallsCallback implements Realm.Transaction {

    private final HallManager manager;
    private final RealmQuery query;
    private final List results;

    private UnconfirmedHallsCallback(HallManager manager, RealmQuery query, List results) {
        this.manager = manager;
        this.query = query;
        this.results = results;
    }

    public static Realm.Transaction create(HallManager manager, RealmQuery query,
            List results) {

        return new UnconfirmedHallsCallback(manager, query, results);
    }

    @Override
    public void execute(Realm realm) {
        // This adds a condition to the caller's query object itself, narrowing it in place.
        query.equalTo("confirmed", false);

        RealmResults<Hall> results = query.findAll();

        for (Hall hall : results) {
            manager.removeSource(hall, manager.dataSource);
            // Example: sources {A, B} with manager source A leave {B}, and the hall is kept.
            // Sources {A} leave an empty set, and the hall is copied and deleted.
            if (manager.getSources(hall).isEmpty()) {
                // The copy is taken before hall.deleteFromRealm(), so the caller's list keeps the entry's
                // values.
                this.results.add(realm.copyFromRealm(hall, 0));
                hall.deleteFromRealm();
            }
        }
    }
}
