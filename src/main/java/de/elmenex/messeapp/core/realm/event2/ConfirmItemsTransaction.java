/*
 * Passes the confirmed value to a(...) on matches of a query inside one Realm transaction, but
 * only on items whose source set contains the repository's dataSource. A repository without a
 * dataSource changes every match.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;
import io.realm.RealmQuery;

final class ConfirmItemsTransaction implements Realm.Transaction {
    private final NewsItemRepository repository;
    private final RealmQuery<EventRecord> results;
    private final boolean confirmed;

    private ConfirmItemsTransaction(NewsItemRepository repository, RealmQuery<EventRecord> results, boolean confirmed) {
        this.repository = repository;
        this.results = results;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(NewsItemRepository repository, RealmQuery<EventRecord> results, boolean confirmed) {
        return new ConfirmItemsTransaction(repository, results, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        for (EventRecord item : results.findAll()) {
            // Example: with dataSource A, an item whose flags hold only B gives false here, so
            // that item is left untouched.
            if ((repository.dataSource == null) || repository.getSources(item).contains(repository.dataSource)) {
                item.a(confirmed);
            }
        }
    }
}
