/*
 * Realm transaction that replaces the record's relation with a new ContactEntry that keeps the
 * existing entry's timestamp but sets the flag to false. The record must already hold a relation,
 * otherwise execute throws a NullPointerException.
 */
package de.elmenex.messeapp.core.timeline;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;

final class RemoveFavoriteTransaction implements Realm.Transaction {

    private final RelationRecord favorite;

    private RemoveFavoriteTransaction(RelationRecord favorite) {
        this.favorite = favorite;
    }


    public static Realm.Transaction of(RelationRecord favorite) {
        return new RemoveFavoriteTransaction(favorite);
    }

    @Override
    public void execute(Realm realm) {
        favorite.setRelation(new ContactEntry(favorite.getRelation().timestamp, false));
    }

}
