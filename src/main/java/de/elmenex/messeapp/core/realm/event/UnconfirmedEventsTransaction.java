/*
 * For each unconfirmed Group matched by the query, drops the manager's dataSource. Groups with no
 * source left are added as detached copies to the caller's list and then deleted from the Realm.
 */
package de.elmenex.messeapp.core.realm.event;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class UnconfirmedEventsTransaction implements Realm.Transaction {

    private final EventManager manager;
    private final RealmQuery query;
    private final List result;

    private UnconfirmedEventsTransaction(EventManager manager, RealmQuery query, List result) {
        this.manager = manager;
        this.query = query;
        this.result = result;
    }

    public static Realm.Transaction create(EventManager manager, RealmQuery query, List result) {
        return new UnconfirmedEventsTransaction(manager, query, result);
    }

    @Override
    public void execute(Realm realm) {
        // Example: with dataSource A, an unconfirmed Group with {A, C} keeps {C}, while one with
        // only {A} is removed.
        RealmResults<Group> unconfirmed = query.equalTo("confirmed", false).findAll();
        for (Group event : unconfirmed) {
            manager.removeSource(event, manager.dataSource);
            // entries left without any source are handed back detached and removed
            if (manager.getSources(event).isEmpty()) {
                // The detached copy at depth 0 holds only the Group's own fields and is made
                // before deletion, since a deleted object cannot be read.
                result.add(realm.copyFromRealm(event, 0));
                event.deleteFromRealm();
            }
        }
    }
}
