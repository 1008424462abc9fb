/*
 * Realm transaction that replaces a RelationRecord's relation with a new ContactEntry. The entry
 * holds the time the transaction runs, in milliseconds, and the favorite flag exactly as the
 * caller passed it.
 */
package de.elmenex.messeapp.core.fragments.person;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;

import java.util.Date;

final class FavoriteToggleCallback implements Realm.Transaction {
    private final RelationRecord data;
    private final boolean favorite;

    private FavoriteToggleCallback(RelationRecord data, boolean favorite){
        this.data = data;
        this.favorite = favorite;
    }

    public static Realm.Transaction create(RelationRecord data, boolean favorite) {
        return new FavoriteToggleCallback(data, favorite);
    }

    @Override
    public void execute(Realm realm) {
        // The timestamp is taken when execute runs, not when create was called.
        this.data.setRelation(new ContactEntry(new Date().getTime(), this.favorite));
    }
}
