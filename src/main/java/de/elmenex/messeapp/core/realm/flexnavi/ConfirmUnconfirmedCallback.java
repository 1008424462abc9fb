/*
 * Runs inside a Realm write transaction to drop the repository's filter type from every
 * unconfirmed FlexNaviItem matched by a query. Items left with no type are copied out as detached
 * objects into a caller-supplied list and then deleted. FlexNaviItemRepository.collectUnconfirmed
 * creates it and either calls execute directly or hands it to executeTransaction.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class ConfirmUnconfirmedCallback implements Realm.Transaction {

    private final FlexNaviItemRepository repository;
    private final RealmQuery query;
    private final List list;

    private ConfirmUnconfirmedCallback(FlexNaviItemRepository repository, RealmQuery query, List list) {
        this.repository = repository;
        this.query = query;
        this.list = list;
    }

    public static Realm.Transaction create(FlexNaviItemRepository repository, RealmQuery query, List list) {
        return new ConfirmUnconfirmedCallback(repository, query, list);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(Realm realm) {
        String filterProperty = "confirmed";
        // The confirmed filter is added to the stored query object itself, so that query keeps the
        // condition afterwards.
        RealmQuery<FlexNaviItem> query = this.query.equalTo(filterProperty, false);
        RealmResults<FlexNaviItem> results = query.findAll();
        for (FlexNaviItem child : results) {
            // removeType writes through setTypes, which sees the transaction already open and
            // writes directly.
            repository.removeType(child, repository.filterType);
            if (repository.getTypes(child).isEmpty()) {
                // item does not belong to any other ContentType than repository type
                list.add(realm.copyFromRealm(child, 0));
                // The detached copy is taken first because a deleted managed object can no longer
                // be read.
                child.deleteFromRealm();
            }
        }
    }
}
