/*
 * Wraps a call to NewsItemHandler.executeItemView so that it can be passed to Realm as a write
 * transaction.
 */
package de.elmenex.messeapp.core.listitem;

import de.elmenex.messeapp.core.realm.event2.EventRecord;

import io.realm.Realm;

final class ItemViewTransaction implements Realm.Transaction {
    private final NewsItemHandler owner;
    private final EventRecord item;

    private ItemViewTransaction(NewsItemHandler owner, EventRecord item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * The constructor is private, so every instance comes from this factory.
     */
    public static Realm.Transaction create(NewsItemHandler owner, EventRecord item) {
        return new ItemViewTransaction(owner, item);
    }

    @Override
    public void execute(Realm realm) {
        // Passes on the Realm that is currently in its write transaction.
        owner.executeItemView(item, realm);
    }
}
