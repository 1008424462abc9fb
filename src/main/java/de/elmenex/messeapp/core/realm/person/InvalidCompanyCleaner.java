/*
 * Realm transaction that logs the realm id of each Company lacking a displayName or orderKey, then
 * deletes them; one stateless instance is shared.
 */
package de.elmenex.messeapp.core.realm.person;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class InvalidCompanyCleaner implements Realm.Transaction {
    
    private static final InvalidCompanyCleaner INSTANCE = new InvalidCompanyCleaner();

    private InvalidCompanyCleaner() { }

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Realm realm) {
        final RealmQuery<Company> brokenPersons = realm.where(Company.class);
        brokenPersons.isNull("displayName");
        // or() makes an entry missing either field match, not only one missing both.
        brokenPersons.or().isNull("orderKey");

        RealmResults<Company> results = brokenPersons.findAll();
        for (final Company broken : results) {
            Log.w("Person", "deleting invalid entry: " + broken.getRealmId());
        }
        // Comes after the logging, since deleted Realm objects can no longer be read.
        results.deleteAllFromRealm();
    }
}
