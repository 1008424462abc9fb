/*
 * Finds FlexNaviItems whose type name or title is null, logs a warning for each and deletes them
 * all as the body of a Realm write transaction. FlexNaviItemRepository.executeTransaction runs it.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * FlexNaviItems are considered invalid if their item type name or their title is NULL
 */
final class DeleteInvalidItemsCallback implements Realm.Transaction {

    private static final DeleteInvalidItemsCallback INSTANCE = new DeleteInvalidItemsCallback();

    private DeleteInvalidItemsCallback() {
    }

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery<FlexNaviItem> query = realm.where(FlexNaviItem.class);
        query.isNull("flexNaviItemTypeName");
        // or() joins the two isNull conditions, so an item matches when either field is missing,
        // not only when both are.
        query.or().isNull("title");
        RealmResults<FlexNaviItem> results = query.findAll();
        for (FlexNaviItem item : results) {
            Log.w("FlexNaviItem", "deleting invalid entry: " + item.getDisplayName());
        }
        // Deletion follows the logging loop because removed items can no longer be read for their
        // display name.
        results.deleteAllFromRealm();
    }
}
