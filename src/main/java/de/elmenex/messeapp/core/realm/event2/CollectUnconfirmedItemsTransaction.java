/*
 * Detaches unconfirmed items from the repository's data source inside one Realm write transaction.
 * Each match of the caller's query whose confirmed field is false loses that source. An item whose
 * source set ends up empty is copied into the caller's list and then deleted, and the caller reads
 * the list after execute returns.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

final class CollectUnconfirmedItemsTransaction implements Realm.Transaction {
    private final NewsItemRepository repository;
    private final RealmQuery<EventRecord> results;
    private final List<EventRecord> collected;

    private CollectUnconfirmedItemsTransaction(NewsItemRepository repository, RealmQuery<EventRecord> results, List<EventRecord> collected) {
        this.repository = repository;
        this.results = results;
        this.collected = collected;
    }

    public static Realm.Transaction create(NewsItemRepository repository, RealmQuery<EventRecord> results, List<EventRecord> collected) {
        return new CollectUnconfirmedItemsTransaction(repository, results, collected);
    }

    @Override
    public void execute(Realm realm) {
        for (EventRecord item : results.equalTo("confirmed", false).findAll()) {
            repository.removeSource(item, repository.dataSource);

            if (repository.getSources(item).isEmpty()) {
                // it was the last source, so we collect the item for the caller and then delete it
                collected.add(realm.copyFromRealm(item, 0));
                item.deleteFromRealm();
            }
        }
    }
}
