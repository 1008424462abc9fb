package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;

import java.util.Collection;

final class SetSectionsTransaction implements Realm.Transaction {
    private final SectionPartStore store;
    private final Collection sectionParts;

    private SetSectionsTransaction(
            final SectionPartStore store,
            final Collection sectionParts) {
        this.store = store;
        this.sectionParts = sectionParts;
    }

    public static Realm.Transaction create(
            final SectionPartStore store,
            final Collection sectionParts) {
        return new SetSectionsTransaction(store, sectionParts);
    }

    @Override
    public void execute(final Realm realm) {
        // prepareAll runs first so every part has id, sources and confirmed set before realm.copyToRealmOrUpdate
        // receives the collection. A part without parentSection throws here.
        store.prepareAll(sectionParts);
        realm.copyToRealmOrUpdate(sectionParts);
    }
}
