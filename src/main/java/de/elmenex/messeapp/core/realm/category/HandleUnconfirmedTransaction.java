/*
 * Strips the manager's data source from each unconfirmed Category the query finds and deletes any
 * left with no sources, first adding a detached copy to the caller's list. Example: {A, B} losing
 * B stays as {A}; {B} losing B is copied and deleted.
 */
package de.elmenex.messeapp.core.realm.category;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class HandleUnconfirmedTransaction implements Realm.Transaction {

    private final CategoryManager manager;
    private final RealmQuery query;
    private final List results;

    private HandleUnconfirmedTransaction(CategoryManager manager, RealmQuery query, List results) {
        this.manager = manager;
        this.query = query;
        this.results = results;
    }

    public static Realm.Transaction create(CategoryManager manager, RealmQuery query, List results) {
        return new HandleUnconfirmedTransaction(manager, query, results);
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery q = query.equalTo("confirmed", false);

        RealmResults<Category> orphans = q.findAll();

        for (Category category : orphans) {
            manager.removeDataSource(category, manager.dataSource);

            if (manager.getDataSources(category).isEmpty()) {
                // Copy first, since a deleted managed object can no longer be read.
                results.add(realm.copyFromRealm(category, 0));

                category.deleteFromRealm();
            }
        }
    }

}
