/*
 * Transaction body behind EdgeManager.handleUnconfirmed. For every unconfirmed edge the query
 * matches, it strips the manager's data source from the edge's flags. Edges left with no source
 * are copied into the caller's list and then deleted.
 */
package de.elmenex.messeapp.core.realm.edge;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;
import java.util.List;

final class CollectUnconfirmedCallback
implements Realm.Transaction {
    private final List list;
    private final RealmQuery query;
    private final EdgeManager manager;

    private CollectUnconfirmedCallback(EdgeManager edgeManager, RealmQuery query, List list) {
        this.manager = edgeManager;
        this.query = query;
        this.list = list;
    }

    public static Realm.Transaction create(EdgeManager edgeManager, RealmQuery query, List list) {
        return new CollectUnconfirmedCallback(edgeManager, query, list);
    }

    @Override
    public void execute(Realm realm) {
        // equalTo adds the confirmed == false filter to the caller's query object itself.
        Iterator iterator = this.query.equalTo("confirmed", false).findAll().iterator();
        while (iterator.hasNext()) {
            Edge edge = (Edge)iterator.next();
            this.manager.removeType(edge, this.manager.dataSource);
            if (!this.manager.getTypes(edge).isEmpty()) continue;
            // No source left: hand out a detached copy and delete the stored one.
            this.list.add(realm.copyFromRealm(edge, 0));
            // The copy must be taken before this delete, since the stored edge can no longer be
            // read afterwards.
            edge.deleteFromRealm();
        }
    }
}
