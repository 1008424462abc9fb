/*
 * Sits between the base list's result delivery and the caller, appending extra stand-binding rows
 * to each load when the owner is realm-filtered and lists StandBinding.
 */
package de.elmenex.messeapp.core.list.search;

import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.module.android.listengine.a.DataSource;

import java.util.List;

final class ListResultForwarder implements DataSource.ResultCallback {
    private final DataSource.ResultCallback listener;
    private final ExhibitorRealmList owner;

    private ListResultForwarder(ExhibitorRealmList exhibitorRealmList, DataSource.ResultCallback callback) {
        owner = exhibitorRealmList;
        listener = callback;
    }

    public static DataSource.ResultCallback wrap(ExhibitorRealmList exhibitorRealmList, DataSource.ResultCallback callback) {
        return new ListResultForwarder(exhibitorRealmList, callback);
    }

    @Override
    public void onLoaded(List results) {
        // realmIds has been set by the query function during the fetch; an empty array skips the
        // append.
        if (owner.realmFiltered && owner.realmIds.length > 0 && owner.modelClass == StandBinding.class) {
            results = owner.appendStandBindings(results);
        }
        listener.onLoaded(results);
    }
}
