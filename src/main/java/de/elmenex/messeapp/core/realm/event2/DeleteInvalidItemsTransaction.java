/*
 * Deletes every EventRecord whose newsSource field is null in one Realm transaction, after logging
 * a warning with each record's b() value. It keeps no state, so one shared instance serves all
 * calls.
 */
package de.elmenex.messeapp.core.realm.event2;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class DeleteInvalidItemsTransaction implements Realm.Transaction {
    private static final DeleteInvalidItemsTransaction instance = new DeleteInvalidItemsTransaction();

    private DeleteInvalidItemsTransaction() {
        // empty private constructor
    }

    public static Realm.Transaction getInstance() {
        return instance;
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery<EventRecord> query = realm.where(EventRecord.class);
        query.isNull("newsSource");

        final RealmResults<EventRecord> results = query.findAll();

        // Every match is logged before results.deleteAllFromRealm() is called on the whole result set.
        for (EventRecord record : results) {
            // b() is read before deleteAllFromRealm because deleted Realm objects are invalid and
            // can no longer be read.
            Log.w("NewsItem", "deleting invalid entry: " + record.b());
        }

        results.deleteAllFromRealm();
    }
}
