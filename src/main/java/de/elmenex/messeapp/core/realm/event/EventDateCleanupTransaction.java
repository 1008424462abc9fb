/*
 * Deletes every Item whose date or event field is null, logging each deleted entry's realmId. It
 * is a stateless transaction shared as one instance.
 */
package de.elmenex.messeapp.core.realm.event;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

final class EventDateCleanupTransaction implements Realm.Transaction {

    private static final EventDateCleanupTransaction INSTANCE = new EventDateCleanupTransaction();

    private EventDateCleanupTransaction() {
    }

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Realm realm) {
        // entries without a date or an event are invalid
        RealmResults<Item> faultyDates = realm.where(Item.class)
                .isNull("date")
                .or()
                .isNull("event")
                .findAll();

        for (Item date : faultyDates) {
            Log.w("EventDate", "deleting invalid entry: " + date.getRealmId());
        }
        // The entries are logged first because a managed object can no longer be read once it has
        // been deleted.
        faultyDates.deleteAllFromRealm();
    }
}
