/*
 * Filters relation records down to those whose type equals one fixed user content type;
 * FavoriteEntityTransaction passes it to the relation repository to find an existing favourite.
 */
package de.elmenex.messeapp.core.favorites;

import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.reactivex.functions.Predicate;

final class FavoriteEntityPredicate implements Predicate {

    public static Predicate create(UserContentType entityType) {
        return new FavoriteEntityPredicate(entityType);
    }

    private FavoriteEntityPredicate(UserContentType entityType) {
        this.entityType = entityType;
    }

    @Override // Predicate
    public boolean test(Object arg) throws Exception {
        // The cast assumes every tested object is a RelationRecord; any other object throws
        // ClassCastException.
        RelationRecord record = (RelationRecord) arg;
        return record.getType() == entityType;
    }

    private final UserContentType entityType;
}
