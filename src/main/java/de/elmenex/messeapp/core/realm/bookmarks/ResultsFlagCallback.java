/*
 * Sets the confirmed flag on each ShareContext the query returns whose data sources include the
 * manager's source; when the manager has no source, every result is changed. Example: with source
 * B, an entry flagged {A} keeps its flag and one flagged {A, B} is updated.
 */
package de.elmenex.messeapp.core.realm.bookmarks;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class ResultsFlagCallback implements Realm.Transaction {

    private final ShareContextManager manager;
    private final RealmQuery query;
    private final boolean confirmed;

    private ResultsFlagCallback(ShareContextManager manager, RealmQuery query, boolean confirmed) {
        this.manager = manager;
        this.query = query;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(ShareContextManager manager, RealmQuery query, boolean confirmed) {
        return new ResultsFlagCallback(manager, query, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<ShareContext> objects = query.findAll();

        for (ShareContext context : objects) {
            if (manager.dataSource == null || manager.getDataSources(context).contains(manager.dataSource)) {
                context.a(confirmed);
            }
        }
    }

}
