package de.elmenex.messeapp.core.realm.entityproperty;

import io.realm.Realm;

import java.util.Collection;

final class SaveCallback
implements Realm.Transaction {
    private final EntityPropertyManager manager;
    private final Collection collection;

    private SaveCallback(EntityPropertyManager entityPropertyManager, Collection collection) {
        this.manager = entityPropertyManager;
        this.collection = collection;
    }

    public static Realm.Transaction create(EntityPropertyManager entityPropertyManager, Collection collection) {
        return new SaveCallback(entityPropertyManager, collection);
    }

    @Override
    public void execute(Realm realm) {
        // confirm runs before realm.copyToRealmOrUpdate so that keys, source flags and the confirmed mark are
        // already set on the objects handed over.
        this.manager.confirm(this.collection);
        realm.copyToRealmOrUpdate(this.collection);
    }
}
