package de.elmenex.messeapp.core.realm.person;

import android.util.Log;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Holds no state, so the one shared instance serves every call. Each match is logged by realmId
 * under tag PersonBinding before results.deleteAllFromRealm() runs.
 */
final class InvalidPersonCleaner implements Realm.Transaction {

    private static final InvalidPersonCleaner INSTANCE = new InvalidPersonCleaner();

    private InvalidPersonCleaner() {}

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Realm realm) {
        final RealmQuery<Person> query = realm.where(Person.class);

        query.isNull("person");
        query.or().isNull("personFunction");

        final RealmResults<Person> results = query.findAll();

        for (final Person result : results) {
            Log.w("PersonBinding", "deleting invalid entry: " + result.b());
        }

        // delete
        results.deleteAllFromRealm();
    }
}
