package de.elmenex.messeapp.core.realm.bookmarks;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Realm transaction that passes the query, the boolean and its Realm on to
 * ShareContextManager.setConfirmedWhere.
 */
final class ResultsFlagCallback implements Realm.Transaction {

    private final ShareContextManager target;

    private final RealmQuery results;

    private final boolean value;

    private ResultsFlagCallback(ShareContextManager target, RealmQuery results, boolean value) {
        this.target = target;
        this.results = results;
        this.value = value;
    }

    public static Realm.Transaction create(ShareContextManager manager, RealmQuery results, boolean value) {
        return new ResultsFlagCallback(manager, results, value);
    }

    @Override
    public void execute(Realm realm) {
        // The query is passed on unevaluated, so it is only run inside the transaction.
        ShareContextManager.setConfirmedWhere(target, results, value, realm);
    }

}
