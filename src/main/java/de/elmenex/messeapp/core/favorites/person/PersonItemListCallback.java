/*
 * Bridges ConcatenatedRealmList change notifications to the list engine's result callback for a
 * PersonItemList.
 */
package de.elmenex.messeapp.core.favorites.person;

import de.elmenex.messeapp.core.list.ConcatenatedRealmList;
import de.elmenex.module.android.listengine.a.DataSource;

final class PersonItemListCallback implements ConcatenatedRealmList.ChangeListener {

    private final PersonItemList presenter;

    /**
     * The callback is raw because it is passed ConcatenatedRealmList results of mixed model types.
     */
    @SuppressWarnings("rawtypes")
    private final DataSource.ResultCallback callback;

    private PersonItemListCallback(PersonItemList presenter, DataSource.ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    public static ConcatenatedRealmList.ChangeListener create(PersonItemList presenter, DataSource.ResultCallback callback) {
        return new PersonItemListCallback(presenter, callback);
    }

    /**
     * The list is stored on the presenter before onLoaded runs, so getCounter already sees the new
     * size while the engine reacts. This happens again on every change.
     */
    @Override public void onChanged(ConcatenatedRealmList realmList) {
        presenter.items = realmList;
        callback.onLoaded(presenter.items);
    }
}
