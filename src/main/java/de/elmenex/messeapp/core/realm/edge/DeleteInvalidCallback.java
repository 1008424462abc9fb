package de.elmenex.messeapp.core.realm.edge;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Iterator;

/**
 * The callback is stateless, so one shared instance serves every deleteInvalid call.
 */
final class DeleteInvalidCallback
implements Realm.Transaction {
    private static final DeleteInvalidCallback instance = new DeleteInvalidCallback();

    private DeleteInvalidCallback() {
    }

    public static Realm.Transaction getInstance() {
        return instance;
    }

    // Logs and deletes every edge the query selects as invalid.
    @Override
    public void execute(Realm realm) {
        RealmQuery<Edge> query = realm.where(Edge.class);
        query.isNull("source");
        query.or().isNull("target");
        RealmResults realmResults = query.findAll();
        Iterator iterator = realmResults.iterator();
        // Every selected edge's id is logged before realmResults.deleteAllFromRealm() runs on the whole result set.
        while (iterator.hasNext()) {
            Edge edge = (Edge)iterator.next();
            Log.w("Edge", "deleting invalid entry: " + edge.e());
        }
        realmResults.deleteAllFromRealm();
    }
}
