/*
 * For each unconfirmed Item matched by the query, removes the manager's dataSource. Entries left
 * with no source are collected as detached copies into the caller's list and then deleted.
 * EventDateManager supplies the list and returns it.
 */
package de.elmenex.messeapp.core.realm.event;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class UnconfirmedEventDatesTransaction implements Realm.Transaction {

    private final EventDateManager manager;
    private final RealmQuery query;
    private final List result;

    private UnconfirmedEventDatesTransaction(EventDateManager manager, RealmQuery query, List result) {
        this.manager = manager;
        this.query = query;
        this.result = result;
    }

    public static Realm.Transaction create(EventDateManager manager, RealmQuery query, List result) {
        return new UnconfirmedEventDatesTransaction(manager, query, result);
    }

    @Override
    public void execute(Realm realm) {
        // Example: with dataSource A, an unconfirmed entry with {A, B} keeps {B}, while one with
        // {A} ends up empty and is removed.
        RealmResults<Item> unconfirmed = query.equalTo("confirmed", false).findAll();
        for (Item eventDate : unconfirmed) {
            manager.removeSource(eventDate, manager.dataSource);
            // entries left without any source are handed back detached and removed
            if (manager.getSources(eventDate).isEmpty()) {
                // Depth 0 copies only the entry's own fields. The copy is taken before deletion
                // because a deleted object can no longer be read.
                result.add(realm.copyFromRealm(eventDate, 0));
                eventDate.deleteFromRealm();
            }
        }
    }
}
