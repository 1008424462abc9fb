/*
 * Detaches unconfirmed sources from the repository's data source inside one Realm write
 * transaction. Each match of the caller's query whose confirmed field is false loses that source.
 * A source whose flags end up empty is copied into the caller's list and then deleted, and the
 * caller reads the list after execute returns.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

final class CollectUnconfirmedSourcesTransaction implements Realm.Transaction {
    private final NewsSourceRepository repository;
    private final RealmQuery<NewsSource> results;
    private final List<NewsSource> collected;

    private CollectUnconfirmedSourcesTransaction(NewsSourceRepository repository, RealmQuery<NewsSource> results, List<NewsSource> collected) {
        this.repository = repository;
        this.results = results;
        this.collected = collected;
    }

    public static Realm.Transaction create(NewsSourceRepository repository, RealmQuery<NewsSource> results, List<NewsSource> collected) {
        return new CollectUnconfirmedSourcesTransaction(repository, results, collected);
    }

    @Override
    public void execute(Realm realm) {
        for (NewsSource source : results.equalTo("confirmed", false).findAll()) {
            repository.removeSource(source, repository.dataSource);

            if (repository.getSources(source).isEmpty()) {
                // it was the last source, so we collect the item for the caller and then delete it
                collected.add(realm.copyFromRealm(source, 0));
                source.deleteFromRealm();
            }
        }
    }
}
