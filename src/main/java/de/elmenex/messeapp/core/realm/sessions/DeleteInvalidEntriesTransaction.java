/*
 * Deletes every SectionPart whose parentSection link is null, logging each one's id first.
 * SectionPartStore.deleteInvalid runs the single shared instance, which holds no state, so one
 * object serves all calls.
 */
package de.elmenex.messeapp.core.realm.sessions;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Iterator;

final class DeleteInvalidEntriesTransaction implements Realm.Transaction {
    private static final DeleteInvalidEntriesTransaction INSTANCE = new DeleteInvalidEntriesTransaction();

    private DeleteInvalidEntriesTransaction() {
    }

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(final Realm realm) {
        final RealmQuery<SectionPart> query = realm.where(SectionPart.class);
        query.isNull("parentSection");
        final RealmResults<SectionPart> invalidEntries = query.findAll();
        final Iterator<SectionPart> iterator = invalidEntries.iterator();
        // The logging pass comes before deleteAllFromRealm because deleted parts can no longer be
        // read.
        while (iterator.hasNext()) {
            Log.w("SectionPart", "deleting invalid entry: " + iterator.next().d());
        }
        invalidEntries.deleteAllFromRealm(); // delete all matching entries
    }
}
