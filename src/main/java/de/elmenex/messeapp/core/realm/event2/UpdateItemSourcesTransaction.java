/*
 * Stores an item's source set by encoding it with ContentType.toFlags and passing the result to
 * item.a(int). It is one Realm.Transaction that NewsItemRepository.setSources runs directly or
 * through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;

import de.elmenex.common.data.repository.ContentType;

import java.util.EnumSet;

final class UpdateItemSourcesTransaction implements Realm.Transaction {
    private final EventRecord item;
    private final EnumSet<ContentType> sources;

    private UpdateItemSourcesTransaction(EventRecord item, EnumSet<ContentType> sources) {
        this.item = item;
        this.sources = sources;
    }

    public static Realm.Transaction create(EventRecord item, EnumSet<ContentType> sources) {
        return new UpdateItemSourcesTransaction(item, sources);
    }

    @Override
    public void execute(Realm realm) {
        item.a(ContentType.toFlags(sources));
    }
}
