package de.elmenex.messeapp.core.realm.exhibition;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Stateless, hence the single shared instance.
 */
final class RemoveInvalidCallback implements Realm.Transaction {

    private static final RemoveInvalidCallback INSTANCE = new RemoveInvalidCallback();

    private RemoveInvalidCallback() {}

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    // deletes all bindings without exhibitor or without stand
    @Override
    public void execute(Realm realm) {
        final RealmQuery<StandBinding> query = realm.where(StandBinding.class);
        query.isNull("exhibitor");
        query.or().isNull("stand");
        final RealmResults<StandBinding> invalid = query.findAll();

        // The ids are logged before invalid.deleteAllFromRealm(), while the entries can still be read.
        for (StandBinding standBinding : invalid)
            Log.w("StandBinding", "deleting invalid entry: " + standBinding.getRealmId());

        invalid.deleteAllFromRealm();
    }
}
