/*
 * Removes one source from the unconfirmed DetailPages a query finds and deletes each page left
 * with no source, adding a detached copy of it to a caller's list.
 * DetailPageStore.handleUnconfirmed runs it and returns that list.
 */
package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class UnconfirmedTransaction implements Realm.Transaction {
    private final DetailPageStore store;
    private final RealmQuery query;
    private final List results;

    private UnconfirmedTransaction(final DetailPageStore store, final RealmQuery query, final List results) {
        this.store = store;
        this.query = query;
        this.results = results;
    }

    public static Realm.Transaction create(
            final DetailPageStore store,
            final RealmQuery query,
            final List results) {
        return new UnconfirmedTransaction(store, query, results);
    }

    @Override
    public void execute(final Realm realm) {
        final RealmResults<DetailPage> unconfirmedResults =
                query
                        .equalTo("confirmed", false)
                        .findAll();
        for (final DetailPage entity : unconfirmedResults) {
            // removeSource writes the smaller set back at once through setSources, so the check
            // below sees the new flags.
            store.removeSource(entity, store.dataSource);
            // Depth 0 in copyFromRealm below keeps only the page's own fields; its sections are
            // not copied.
            if (store.getSources(entity).isEmpty()) {
                // The copy is taken before deleteFromRealm(), while the page's data can still be read.
                results.add(realm.copyFromRealm(entity, 0)); // make a copy for the results
                entity.deleteFromRealm(); // delete in the DB
            }
        }
    }
}
