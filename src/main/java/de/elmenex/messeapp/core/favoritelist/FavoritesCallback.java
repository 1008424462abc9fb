/*
 * Bridges a concatenated list's change notifications to the presenter: on every change it stores
 * the new list as the presenter's items and, when a result callback was given, hands the list on
 * to it.
 */
package de.elmenex.messeapp.core.favoritelist;

import de.elmenex.messeapp.core.list.ConcatenatedRealmList;
import de.elmenex.module.android.listengine.a.DataSource;

final class FavoritesCallback implements ConcatenatedRealmList.ChangeListener {

    private final FavoritesListPresenter presenter;
    private final DataSource.ResultCallback listener;

    private FavoritesCallback(FavoritesListPresenter presenter, DataSource.ResultCallback listener)
    {
        this.presenter = presenter;
        this.listener = listener;
    }

    public static ConcatenatedRealmList.ChangeListener create(FavoritesListPresenter presenter, DataSource.ResultCallback listener)
    {
        return new FavoritesCallback(presenter, listener);
    }

    @Override
    public void onChanged(ConcatenatedRealmList element)
    {
        presenter.items = element;
        // The listener is null when the presenter loads only to compute its count.
        if (listener != null) {
            listener.onLoaded(presenter.items);
        }
    }
}
