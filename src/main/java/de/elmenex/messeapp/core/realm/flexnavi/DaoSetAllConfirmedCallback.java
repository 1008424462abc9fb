/*
 * Defers a call to FlexNaviItemBindingRepository.setAllConfirmedData until Realm runs it as a
 * write transaction. It carries the repository, the query selecting the rows and the confirmed
 * value to apply.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;
import io.realm.RealmQuery;

final class DaoSetAllConfirmedCallback implements Realm.Transaction {

    private final FlexNaviItemBindingRepository repository;
    private final RealmQuery query;
    private final boolean confirmed;

    private DaoSetAllConfirmedCallback(FlexNaviItemBindingRepository repository, RealmQuery query,
                                       boolean confirmed) {
        this.repository = repository;
        this.query = query;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(FlexNaviItemBindingRepository repository, RealmQuery query,
                                           boolean confirmed) {
        return new DaoSetAllConfirmedCallback(repository, query, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        // The Realm handed in by the transaction is passed last, after the three values captured
        // at creation.
        FlexNaviItemBindingRepository.setAllConfirmedData(repository, query, confirmed, realm);
    }
}
