/*
 * Sets the confirmed flag on the Groups a query matches, limited to Groups tagged with the
 * manager's dataSource unless that is null. It is run inline or via executeTransaction by
 * EventManager.
 */
package de.elmenex.messeapp.core.realm.event;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetAllEventsConfirmedTransaction implements Realm.Transaction {

    private final EventManager manager;
    private final RealmQuery query;
    private final boolean confirmed;

    private SetAllEventsConfirmedTransaction(EventManager manager, RealmQuery query, boolean confirmed) {
        this.manager = manager;
        this.query = query;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(EventManager manager, RealmQuery query, boolean confirmed) {
        return new SetAllEventsConfirmedTransaction(manager, query, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<Group> result = query.findAll();
        for (Group event : result) {
            // Example: with dataSource A, a Group with {A} changes and a Group with {B} keeps its
            // old flag.
            if (manager.dataSource == null || manager.getSources(event).contains(manager.dataSource)) {
                event.setConfirmed(confirmed);
            }
        }
    }
}
