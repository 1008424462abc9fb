package de.elmenex.messeapp.core.realm.bookmarks;

import io.realm.Realm;

import java.util.Collection;

/**
 * Realm transaction that hands the target and the items, with its Realm, to
 * ShareContextManager.saveAndCopy.
 */
final class CollectionDeleteCallback implements Realm.Transaction {

    private final ShareContextManager target;

    private final Collection items;

    private CollectionDeleteCallback(ShareContextManager target, Collection items) {
        this.target = target;
        this.items = items;
    }

    public static Realm.Transaction create(ShareContextManager manager, Collection items) {
        return new CollectionDeleteCallback(manager, items);
    }

    @Override
    public void execute(Realm realm) {
        ShareContextManager.saveAndCopy(target, items, realm);
    }

}
