/*
 * Realm transaction that stores a logo hash under PICTURE_HASH through the owning
 * TitleBlockPresenter's valueWriter, so the next loadLogo can compare against it.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import io.realm.Realm;

final class PictureHashCallback implements Realm.Transaction {

    private final TitleBlockPresenter owner;
    private final int hash;

    private PictureHashCallback(TitleBlockPresenter owner, int hash) {
        this.owner = owner;
        this.hash = hash;
    }

    public static Realm.Transaction create(TitleBlockPresenter owner, int hash) {
        return new PictureHashCallback(owner, hash);
    }

    @Override
    public void execute(Realm realm) {
        // The int hash is widened to long, keeping its sign, so loadLogo's comparison of the
        // stored long with a fresh int hash matches for equal values.
        owner.valueWriter.set(
                TitleBlockPresenter.TitleKey.PICTURE_HASH,
                (long)hash
        );
    }
}
