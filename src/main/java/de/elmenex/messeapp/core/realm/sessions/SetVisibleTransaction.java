/*
 * Sets the confirmed flag on each SectionPart a query finds, in a Realm write.
 * SectionPartStore.setConfirmedIn builds it, and the store's dataSource narrows which parts
 * change.
 */
package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetVisibleTransaction implements Realm.Transaction {
    private final SectionPartStore store;
    private final RealmQuery query;
    private final boolean visible;

    private SetVisibleTransaction(final SectionPartStore store, final RealmQuery query, final boolean visible) {
        this.store = store;
        this.query = query;
        this.visible = visible;
    }

    public static Realm.Transaction create(final SectionPartStore store, final RealmQuery query, final boolean visible) {
        return new SetVisibleTransaction(store, query, visible);
    }

    @Override
    public void execute(final Realm realm) {
        for (final SectionPart sectionPart : (RealmResults<SectionPart>) query.findAll()) {
            // With no dataSource every match changes; otherwise only parts whose flags include it
            // change, so clearing one source's parts leaves other sources' parts confirmed.
            if (store.dataSource == null || store.getSources(sectionPart).contains(store.dataSource)) {
                sectionPart.a(visible);
            }
        }
    }
}
