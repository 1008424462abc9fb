/*
 * Writes one favourite received from the server into the user content realm inside a Realm
 * transaction. It looks up the relation record for the favourite's id and type, creates one when
 * none exists, and stamps it with the given timestamp and deleted flag. It then hands back a
 * detached copy. The caller must pass a one-slot array and read slot 0 after executeTransaction
 * returns, because execute cannot return a value.
 */
package de.elmenex.messeapp.core.favorites;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.realm.relation.RelationRepository;

import io.realm.Realm;

final class FavoriteEntityTransaction implements Realm.Transaction {

    public static Realm.Transaction create(FavoriteRecord favorite,
                                           UserContentType type,
                                           ContactEntry relation,
                                           RelationRecord[] result,
                                           Realm realm) {
        return new FavoriteEntityTransaction(favorite, type, relation, result, realm);
    }

    private FavoriteEntityTransaction(FavoriteRecord favorite,
                                      UserContentType type,
                                      ContactEntry relation,
                                      RelationRecord[] result,
                                      Realm realm) {
        this.favorite = favorite;
        this.entityType = type;
        this.syncMeta = relation;
        this.resultHolder = result;
        this.realm = realm;
    }

    @Override // Realm.Transaction
    public void execute(Realm realm) {
        RelationRepository repository = RelationRepository.builder()
                .realm(realm).build();
        RelationRecord relation = repository.findRelated(favorite.id,
                FavoriteEntityPredicate.create(entityType));
        // A favourite the device has never seen gets a new user content record, so new favourites
        // and updates from the server take the same path.
        if (relation == null) {
            relation = RealmCategoryHelper.createUserContent(realm, entityType, favorite.id);
        }
        relation.setRelation(syncMeta);
        repository.close();
        // copyFromRealm gives an unmanaged copy, so the caller can still read the record and post
        // it on the event bus after the transaction has ended.
        resultHolder[0] = this.realm.copyFromRealm(relation);
    }

    private final FavoriteRecord favorite;
    private final UserContentType entityType;
    private final ContactEntry syncMeta;
    private final RelationRecord[] resultHolder;
    private final Realm realm;
}
