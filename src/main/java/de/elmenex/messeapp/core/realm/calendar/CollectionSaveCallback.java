/*
 * Transaction wrapper through which CustomEntityManager.saveEntities runs confirmAndCopy. Each
 * entity first gets the data source flag and confirmed set, then is copied into the Realm or
 * updated there.
 */
package de.elmenex.messeapp.core.realm.calendar;

import io.realm.Realm;

import java.util.Collection;

final class CollectionSaveCallback implements Realm.Transaction {

    private final CustomEntityManager manager;

    private final Collection items;

    private CollectionSaveCallback(CustomEntityManager manager, Collection items) {
        this.manager = manager;
        this.items = items;
    }

    public static Realm.Transaction create(CustomEntityManager manager, Collection items) {
        return new CollectionSaveCallback(manager, items);
    }

    @Override
    public void execute(Realm realm) {
        // The copy goes to the Realm passed to execute, so the write lands in the running
        // transaction.
        CustomEntityManager.confirmAndCopy(this.manager, this.items, realm);
    }

}
