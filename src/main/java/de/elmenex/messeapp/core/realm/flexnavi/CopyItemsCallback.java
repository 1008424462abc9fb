/*
 * Transaction body behind FlexNaviItemRepository.saveAll. It hands the items to
 * prepareAndCopyToRealm, which adds the repository's filter type, marks each item confirmed, and
 * then inserts or updates them all in the transaction's Realm.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;

import java.util.Collection;

final class CopyItemsCallback implements Realm.Transaction {

    private final FlexNaviItemRepository repository;
    private final Collection items;

    private CopyItemsCallback(FlexNaviItemRepository repository, Collection items) {
        this.repository = repository;
        this.items = items;
    }

    public static Realm.Transaction create(FlexNaviItemRepository repository, Collection items) {
        return new CopyItemsCallback(repository, items);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(Realm realm) {
        FlexNaviItemRepository.prepareAndCopyToRealm(repository, items, realm);
    }
}
