/*
 * Realm transaction that writes one confirmed value to a single ShareContext through a(boolean);
 * ShareContextManager.setConfirmed runs it inline or in its own transaction.
 */
package de.elmenex.messeapp.core.realm.bookmarks;

import io.realm.Realm;

final class FlagUpdateCallback implements Realm.Transaction {

    private final ShareContext context;
    private final boolean confirmed;

    private FlagUpdateCallback(ShareContext context, boolean confirmed) {
        this.context = context;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(ShareContext context, boolean confirmed) {
        return new FlagUpdateCallback(context, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        context.a(confirmed);
    }

}
