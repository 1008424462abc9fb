/*
 * Realm transaction that writes a ContactEntry under FAVORITE_STATUS through the owning
 * TitleBlockPresenter's package-private valueWriter; TitleBlockPresenter creates it through the
 * factory when the favorite is toggled.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import de.elmenex.common.data.model.ContactEntry;

import io.realm.Realm;

final class FavoriteStatusCallback implements Realm.Transaction {

    private final TitleBlockPresenter owner;
    private final ContactEntry status;

    private FavoriteStatusCallback(TitleBlockPresenter owner, ContactEntry status) {
        this.owner = owner;
        this.status = status;
    }

    public static Realm.Transaction create(TitleBlockPresenter owner, ContactEntry status) {
        return new FavoriteStatusCallback(owner, status);
    }

    @Override
    public void execute(Realm realm) {
        // The Realm argument is not used; the write goes through the owner's setter inside the
        // running transaction.
        owner.valueWriter.set(TitleBlockPresenter.TitleKey.FAVORITE_STATUS, status);
    }
}
