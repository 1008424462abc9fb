package de.elmenex.messeapp.core.realm.bookmarks;

import io.realm.Realm;

/**
 * Realm transaction that hands one ShareContext and a boolean to ShareContextManager.setConfirmed.
 */
final class FlagUpdateCallback implements Realm.Transaction {

    private final ShareContext target;

    private final boolean value;

    private FlagUpdateCallback(ShareContext target, boolean value) {
        this.target = target;
        this.value = value;
    }

    public static Realm.Transaction create(ShareContext target, boolean value) {
        return new FlagUpdateCallback(target, value);
    }

    @Override
    public void execute(Realm realm) {
        ShareContextManager.setConfirmed(this.target, this.value, realm);
    }

}
