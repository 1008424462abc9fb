/*
 * Transaction body behind EntityPropertyManager.handleUnconfirmed. Every unconfirmed property the
 * query matches loses the manager's data source. Any property left with no source is copied into
 * the caller's list and deleted.
 */
package de.elmenex.messeapp.core.realm.entityproperty;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;
import java.util.List;

final class CollectUnconfirmedCallback
implements Realm.Transaction {
    private final List list;
    private final RealmQuery query;
    private final EntityPropertyManager manager;

    private CollectUnconfirmedCallback(EntityPropertyManager entityPropertyManager, RealmQuery query, List list) {
        this.manager = entityPropertyManager;
        this.query = query;
        this.list = list;
    }

    public static Realm.Transaction create(EntityPropertyManager entityPropertyManager, RealmQuery query, List list) {
        return new CollectUnconfirmedCallback(entityPropertyManager, query, list);
    }

    @Override
    public void execute(Realm realm) {
        // equalTo narrows the caller's query object itself to confirmed == false.
        Iterator iterator = this.query.equalTo("confirmed", false).findAll().iterator();
        while (iterator.hasNext()) {
            EntityProperty entityProperty = (EntityProperty)iterator.next();
            // removeType calls setTypes, which sees the running transaction and writes the flags
            // at once.
            this.manager.removeType(entityProperty, this.manager.dataSource);
            if (!this.manager.getTypes(entityProperty).isEmpty()) continue;
            // No source left: hand out a detached copy and delete the stored one.
            this.list.add(realm.copyFromRealm(entityProperty, 0));
            // Deletion follows the copy, since the stored row can no longer be read once deleted.
            entityProperty.deleteFromRealm();
        }
    }
}
