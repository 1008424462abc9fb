/*
 * Removes the manager's data source from every unconfirmed ShareContext the query finds. It then
 * deletes each one left with no sources, first collecting an unmanaged copy in the caller's list,
 * which ShareContextManager.handleUnconfirmedData returns.
 */
package de.elmenex.messeapp.core.realm.bookmarks;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class ListFillCallback implements Realm.Transaction {

    private final ShareContextManager manager;
    private final RealmQuery query;
    private final List results;

    private ListFillCallback(ShareContextManager manager, RealmQuery query, List results) {
        this.manager = manager;
        this.query = query;
        this.results = results;
    }

    public static Realm.Transaction create(ShareContextManager manager, RealmQuery query, List results) {
        return new ListFillCallback(manager, query, results);
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery q = query.equalTo("confirmed", false);

        RealmResults<ShareContext> orphans = q.findAll();

        for (ShareContext context : orphans) {
            manager.removeDataSource(context, manager.dataSource);

            if (manager.getDataSources(context).isEmpty()) {
                // The copy, made with depth 0 so no links are followed, must come before
                // deleteFromRealm, since the managed object cannot be read once deleted.
                results.add(realm.copyFromRealm(context, 0));

                context.deleteFromRealm();
            }
        }
    }

}
