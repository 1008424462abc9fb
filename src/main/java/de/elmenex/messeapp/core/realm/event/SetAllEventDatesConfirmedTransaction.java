/*
 * Sets the confirmed flag on the Items matched by a query, but only on those carrying the
 * manager's dataSource, or on all of them when it is null. EventDateManager runs it inline or in
 * its own transaction.
 */
package de.elmenex.messeapp.core.realm.event;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetAllEventDatesConfirmedTransaction implements Realm.Transaction {

    private final EventDateManager manager;
    private final RealmQuery query;
    private final boolean confirmed;

    private SetAllEventDatesConfirmedTransaction(EventDateManager manager, RealmQuery query, boolean confirmed) {
        this.manager = manager;
        this.query = query;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(EventDateManager manager, RealmQuery query, boolean confirmed) {
        return new SetAllEventDatesConfirmedTransaction(manager, query, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<Item> dates = query.findAll();
        for (Item date : dates) {
            // Example: with dataSource A, an entry with sources {A, B} is updated and one with {B}
            // is skipped.
            if (manager.dataSource == null || manager.getSources(date).contains(manager.dataSource)) {
                date.setConfirmed(confirmed);
            }
        }
    }
}
