/*
 * Removes one source's claim from SectionParts left unconfirmed and deletes those that no source
 * still claims, collecting detached copies of the deleted parts into a caller's list.
 * SectionPartStore.handleUnconfirmed supplies the query and an empty list, and returns the list
 * once the write ends.
 */
package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class HandleUnconfirmedTransaction implements Realm.Transaction {
    private final SectionPartStore store;
    private final RealmQuery query;
    private final List results;

    private HandleUnconfirmedTransaction(final SectionPartStore store, final RealmQuery query, final List results) {
        this.store = store;
        this.query = query;
        this.results = results;
    }

    public static Realm.Transaction create(
            final SectionPartStore store,
            final RealmQuery query,
            final List results) {
        return new HandleUnconfirmedTransaction(store, query, results);
    }

    @Override
    public void execute(final Realm realm) {
        // Only parts still unconfirmed are visited; prepareAll sets the flag on every part it
        // saves.
        final RealmResults<SectionPart> unconfirmedResults =
                query
                        .equalTo("confirmed", false)
                        .findAll();
        for (final SectionPart sectionPart : unconfirmedResults) {
            store.removeSource(sectionPart, store.dataSource);
            // A part still claimed by another source keeps its row; for example, flags holding two
            // sources lose one here and the part stays.
            if (store.getSources(sectionPart).isEmpty()) {
                // The copy is taken before deleteFromRealm(), while the part's data can still be read.
                results.add(realm.copyFromRealm(sectionPart, 0)); // make a copy for the results
                sectionPart.deleteFromRealm(); // delete in the DB
            }
        }
    }
}
