/*
 * Wraps FlexNaviItemBindingRepository.confirmUnconfirmedData as a Realm transaction body, so a
 * caller can either run it inside an open transaction or pass it to executeTransaction. The
 * repository, query and result list are only held until execute forwards them together with the
 * transaction's Realm.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

final class DaoConfirmUnconfirmedCallback implements Realm.Transaction {

    private final FlexNaviItemBindingRepository repository;
    private final RealmQuery query;
    private final List list;

    private DaoConfirmUnconfirmedCallback(FlexNaviItemBindingRepository repository, RealmQuery query, List list) {
        this.repository = repository;
        this.query = query;
        this.list = list;
    }

    public static Realm.Transaction create(FlexNaviItemBindingRepository repository, RealmQuery query, List list) {
        return new DaoConfirmUnconfirmedCallback(repository, query, list);
    }

    @Override
    public void execute(Realm realm) {
        FlexNaviItemBindingRepository.confirmUnconfirmedData(repository, query, list, realm);
    }
}
