/*
 * Saves a collection of DetailPages in one Realm write for DetailPageStore.saveAll. The store
 * first gives each page its id, source and confirmed flag, then copyToRealmOrUpdate inserts or
 * replaces each page by primary key.
 */
package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;

import java.util.Collection;

final class SaveTransaction implements Realm.Transaction {
    private final DetailPageStore store;
    private final Collection entities;

    private SaveTransaction(
            final DetailPageStore store,
            final Collection entities) {
        this.store = store;
        this.entities = entities;
    }

    public static Realm.Transaction create(
            final DetailPageStore store,
            final Collection entities) {
        return new SaveTransaction(store, entities);
    }

    @Override
    public void execute(final Realm realm) {
        // prepareAll must come first so entityId, sources and confirmed are set before realm.copyToRealmOrUpdate
        // receives the collection.
        store.prepareAll(entities);
        // A DataException from prepareAll stops the write before anything is copied.
        realm.copyToRealmOrUpdate(entities);
    }
}
