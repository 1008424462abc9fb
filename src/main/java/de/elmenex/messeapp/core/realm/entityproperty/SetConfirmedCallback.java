/*
 * Transaction body for EntityPropertyManager.setConfirmedWhere: each property the query finds gets
 * the given confirmed value. When the manager has a data source, only properties that carry it are
 * changed.
 */
package de.elmenex.messeapp.core.realm.entityproperty;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;

final class SetConfirmedCallback
implements Realm.Transaction {
    private final EntityPropertyManager manager;
    private final RealmQuery query;
    private final boolean confirmed;

    private SetConfirmedCallback(EntityPropertyManager entityPropertyManager, RealmQuery query, boolean bl) {
        this.manager = entityPropertyManager;
        this.query = query;
        this.confirmed = bl;
    }

    public static Realm.Transaction create(EntityPropertyManager entityPropertyManager, RealmQuery query, boolean bl) {
        return new SetConfirmedCallback(entityPropertyManager, query, bl);
    }

    @Override
    public void execute(Realm realm) {
        Iterator iterator = this.query.findAll().iterator();
        while (iterator.hasNext()) {
            EntityProperty entityProperty = (EntityProperty)iterator.next();
            // For example, with data source A a property flagged {B} keeps its mark and one
            // flagged {A, B} is changed; without a data source all are changed.
            if (this.manager.dataSource != null && !this.manager.getTypes(entityProperty).contains(this.manager.dataSource)) continue;
            entityProperty.a(this.confirmed);
        }
    }
}
