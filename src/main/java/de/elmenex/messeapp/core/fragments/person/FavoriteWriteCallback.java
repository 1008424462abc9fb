/*
 * Realm transaction that passes a RelationRecord, a favorite flag and its own Realm to
 * OptionsBlock.writeFavorite, so that write happens inside whichever realm the caller runs the
 * transaction on.
 */
package de.elmenex.messeapp.core.fragments.person;

import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;

final class FavoriteWriteCallback implements Realm.Transaction {
    private final RelationRecord relation;
    private final boolean favorite;

    private FavoriteWriteCallback(RelationRecord relation, boolean favorite) {
        this.relation = relation;
        this.favorite = favorite;
    }

    public static Realm.Transaction create(RelationRecord relation, boolean favorite) {
        return new FavoriteWriteCallback(relation, favorite);
    }

    @Override
    public void execute(Realm realm) {
        OptionsBlock.writeFavorite(this.relation, this.favorite, realm);
    }
}
