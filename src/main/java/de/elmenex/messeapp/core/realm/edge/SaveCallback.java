package de.elmenex.messeapp.core.realm.edge;

import io.realm.Realm;

import java.util.Collection;

final class SaveCallback
implements Realm.Transaction {
    private final EdgeManager manager;
    private final Collection collection;

    private SaveCallback(EdgeManager edgeManager, Collection collection) {
        this.manager = edgeManager;
        this.collection = collection;
    }

    public static Realm.Transaction create(EdgeManager edgeManager, Collection collection) {
        return new SaveCallback(edgeManager, collection);
    }

    @Override
    public void execute(Realm realm) {
        // confirm must run first so the key, source flags and confirmed mark are on the edges
        // before realm.copyToRealmOrUpdate receives them.
        this.manager.confirm(this.collection);
        realm.copyToRealmOrUpdate(this.collection);
    }
}
