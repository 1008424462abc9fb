package de.elmenex.messeapp.core.realm.flexnavi;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Transaction which deletes FlexNaviFiles without name or url.
 */
final class DeleteInvalidFilesTransaction implements Realm.Transaction {

    /**
     * Holds no state, so one shared instance serves every call.
     */
    private static final DeleteInvalidFilesTransaction INSTANCE = new DeleteInvalidFilesTransaction();

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    private DeleteInvalidFilesTransaction() { }

    @Override
    public void execute(Realm realm) {
        // The strings "name" and "url" must match the FlexNaviFile field names.
        RealmQuery<FlexNaviFile> query = realm.where(FlexNaviFile.class);
        query.isNull("name");
        query.or()
            .isNull("url");
        RealmResults<FlexNaviFile> result = query.findAll();
        // Each match is logged by realmId before result.deleteAllFromRealm() is called on the results.
        for (FlexNaviFile file: result) {
            Log.w("FlexNaviFile", "deleting invalid entry: " + file.getRealmId());
        }
        result.deleteAllFromRealm();
    }
}
