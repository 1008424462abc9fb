/*
 * Sets the confirmed flag on every item a query returns, limited to items tagged with the
 * repository's filter type when one is set. FlexNaviItemRepository.setAllConfirmed runs it inside
 * a write transaction or directly inside an open one.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetAllConfirmedCallback implements Realm.Transaction {

    private final FlexNaviItemRepository repository;
    private final RealmQuery query;
    private final boolean confirmed;

    private SetAllConfirmedCallback(FlexNaviItemRepository repository, RealmQuery query, boolean confirmed) {
        this.repository = repository;
        this.query = query;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(FlexNaviItemRepository repository, RealmQuery query, boolean confirmed) {
        return new SetAllConfirmedCallback(repository, query, confirmed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(Realm realm) {
        RealmResults<FlexNaviItem> results = this.query.findAll();
        for (FlexNaviItem child : results) {
            // A null filter type matches every item; otherwise an item qualifies only if its
            // decoded types contain it. Example: with filter type A, an item whose flags hold only
            // B is left unchanged.
            if (repository.filterType == null || (repository.filterType != null && repository.getTypes(child).contains(repository.filterType))) {
                child.setConfirmed(confirmed);
            }
        }
    }
}
