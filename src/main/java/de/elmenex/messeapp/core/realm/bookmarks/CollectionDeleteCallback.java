package de.elmenex.messeapp.core.realm.bookmarks;

import io.realm.Realm;

import java.util.Collection;

/**
 * Prepares each context (data source, confirmed flag) and inserts it, or updates the stored one
 * with the same id. This transaction deletes nothing.
 */
final class CollectionDeleteCallback implements Realm.Transaction {

    private final ShareContextManager manager;
    private final Collection contexts;

    private CollectionDeleteCallback(ShareContextManager manager, Collection contexts) {
        this.manager = manager;
        this.contexts = contexts;
    }

    public static Realm.Transaction create(ShareContextManager manager, Collection contexts) {
        return new CollectionDeleteCallback(manager, contexts);
    }

    @Override
    public void execute(Realm realm) {
        manager.prepareForSave(contexts);
        realm.copyToRealmOrUpdate(contexts);
    }

}
