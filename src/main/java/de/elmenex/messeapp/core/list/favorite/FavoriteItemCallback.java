/*
 * Keeps a favorite list fragment in step with its data: whenever the concatenated list reports a
 * change, the listener stores that list as the fragment's items and forwards it to the data source
 * callback, if one was given.
 */
package de.elmenex.messeapp.core.list.favorite;

import de.elmenex.messeapp.core.list.ConcatenatedRealmList;
import de.elmenex.module.android.listengine.a.DataSource;

final class FavoriteItemCallback implements ConcatenatedRealmList.ChangeListener {

    private final FavoriteListFragment owner;
    private final DataSource.ResultCallback callback;

    private FavoriteItemCallback(final FavoriteListFragment owner, final DataSource.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public static ConcatenatedRealmList.ChangeListener of(final FavoriteListFragment owner, final DataSource.ResultCallback callback) {
        return new FavoriteItemCallback(owner, callback);
    }

    @Override
    public void onChanged(final ConcatenatedRealmList list) {
        owner.items = list;
        // getPriority starts a load with a null callback; then only the fragment's items are
        // updated and nobody else is notified.
        if (callback != null) {
            callback.onLoaded(owner.items);
        }
    }
}
