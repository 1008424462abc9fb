/*
 * Holds a binding repository and an item collection until Realm runs this as a transaction, then
 * forwards both with the transaction's Realm to FlexNaviItemBindingRepository.copyItems.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;

import java.util.Collection;

final class DaoCopyItemsCallback implements Realm.Transaction {

    private final FlexNaviItemBindingRepository repository;
    private final Collection items;

    private DaoCopyItemsCallback(FlexNaviItemBindingRepository repository, Collection items) {
        this.repository = repository;
        this.items = items;
    }

    public static Realm.Transaction create(FlexNaviItemBindingRepository repository, Collection items) {
        return new DaoCopyItemsCallback(repository, items);
    }

    @Override
    public void execute(Realm realm) {
        FlexNaviItemBindingRepository.copyItems(repository, items, realm);
    }
}
