/*
 * Adapts a Realm change listener to a result callback, passing the live results on each time Realm
 * reports a load or change.
 */
package de.elmenex.messeapp.core.list.search;

import de.elmenex.module.android.listengine.a.DataSource;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

final class ResultsDeliveryListener implements RealmChangeListener {
    private final DataSource.ResultCallback listener;

    private ResultsDeliveryListener(DataSource.ResultCallback callback) {
        listener = callback;
    }

    public static RealmChangeListener of(DataSource.ResultCallback callback) {
        return new ResultsDeliveryListener(callback);
    }

    @Override
    public void onChange(Object o) {
        RealmResults resultSet = (RealmResults) o;
        listener.onLoaded(resultSet);
    }
}
