package de.elmenex.messeapp.core.realm.bookmarks;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

/**
 * Realm transaction that holds its arguments and hands them on, with the Realm it runs in, to
 * ShareContextManager.collectUnconfirmed.
 */
final class ListFillCallback implements Realm.Transaction {

    private final ShareContextManager create;

    private final RealmQuery results;

    private final List collected;

    private ListFillCallback(ShareContextManager create, RealmQuery results, List collected) {
        this.create = create;
        this.results = results;
        this.collected = collected;
    }

    public static Realm.Transaction create(ShareContextManager manager, RealmQuery results, List collected) {
        return new ListFillCallback(manager, results, collected);
    }

    @Override
    public void execute(Realm realm) {
        // The list is passed on as the same reference, so the caller sees whatever the callee adds
        // to it.
        ShareContextManager.collectUnconfirmed(create, results, collected, realm);
    }

}
