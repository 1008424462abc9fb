/*
 * Realm transaction that, when run, overwrites the given record's relation with a new ContactEntry
 * holding the current time in milliseconds and a true flag. The static factory is the only way to
 * build one.
 */
package de.elmenex.messeapp.core.timeline;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;

import java.util.Date;

final class AddFavoriteTransaction implements Realm.Transaction {

    private final RelationRecord favorite;

    private AddFavoriteTransaction(RelationRecord favorite) {
        this.favorite = favorite;
    }


    public static Realm.Transaction of(RelationRecord favorite) {
        return new AddFavoriteTransaction(favorite);
    }

    @Override
    public void execute(Realm realm) {
        favorite.setRelation(new ContactEntry(new Date().getTime(), true));
    }
}
