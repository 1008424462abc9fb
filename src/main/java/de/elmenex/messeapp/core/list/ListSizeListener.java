/*
 * Realm change listener that passes the changed results to ConcatenatedRealmList.onListLoaded,
 * which counts them toward the combined size. The cast assumes it is attached only to
 * RealmResults.
 */
package de.elmenex.messeapp.core.list;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmResults;

final class ListSizeListener implements RealmChangeListener {
    private final ConcatenatedRealmList list;

    private ListSizeListener(ConcatenatedRealmList list) {
        this.list = list;
    }

    public static RealmChangeListener of(ConcatenatedRealmList list) {
        return new ListSizeListener(list);
    }

    @Override
    public void onChange(Object item) {
        list.onListLoaded((RealmResults<? extends RealmObject>) item);
    }
}
