package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;

import java.util.Collection;

/**
 * Write step for saveItems. Items are prepared here so every item has a source before
 * realm.copyToRealmOrUpdate(items).
 */
final class SaveItemsTransaction implements Realm.Transaction {
    private final NewsItemRepository repository;
    private final Collection<EventRecord> items;

    private SaveItemsTransaction(NewsItemRepository repository, Collection<EventRecord> items) {
        this.repository = repository;
        this.items = items;
    }

    public static Realm.Transaction create(NewsItemRepository repository, Collection<EventRecord> items) {
        return new SaveItemsTransaction(repository, items);
    }

    @Override
    public void execute(Realm realm) {
        // A DataException here ends execute before realm.copyToRealmOrUpdate is reached.
        repository.prepareItems(items);

        realm.copyToRealmOrUpdate(items);
    }
}
