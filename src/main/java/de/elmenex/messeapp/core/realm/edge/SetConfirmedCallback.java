/*
 * Transaction body for EdgeManager.setConfirmedWhere: writes the given confirmed value onto each
 * edge the query finds. When the manager has a data source, only edges that carry it are changed.
 */
package de.elmenex.messeapp.core.realm.edge;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;

final class SetConfirmedCallback
implements Realm.Transaction {
    private final EdgeManager manager;
    private final RealmQuery query;
    private final boolean confirmed;

    private SetConfirmedCallback(EdgeManager edgeManager, RealmQuery query, boolean bl) {
        this.manager = edgeManager;
        this.query = query;
        this.confirmed = bl;
    }

    public static Realm.Transaction create(EdgeManager edgeManager, RealmQuery query, boolean bl) {
        return new SetConfirmedCallback(edgeManager, query, bl);
    }

    @Override
    public void execute(Realm realm) {
        Iterator iterator = this.query.findAll().iterator();
        while (iterator.hasNext()) {
            Edge edge = (Edge)iterator.next();
            // With data source A, an edge flagged only {B} is skipped; with no data source every
            // matched edge is changed.
            if (this.manager.dataSource != null && !this.manager.getTypes(edge).contains(this.manager.dataSource)) continue;
            edge.a(this.confirmed);
        }
    }
}
