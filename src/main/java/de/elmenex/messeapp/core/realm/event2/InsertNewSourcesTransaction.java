/*
 * Inserts, in one Realm transaction, only those given sources whose realmId is not stored yet,
 * after prepareSources has added the repository's dataSource and set confirmed on them. Sources
 * already stored are left as they are, unlike SaveSourcesTransaction, which overwrites them.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;

import java.util.Collection;
import java.util.List;

final class InsertNewSourcesTransaction implements Realm.Transaction {
    private final NewsSourceRepository repository;
    private final Collection<NewsSource> sources;

    private InsertNewSourcesTransaction(NewsSourceRepository repository, Collection<NewsSource> sources) {
        this.repository = repository;
        this.sources = sources;
    }

    public static Realm.Transaction create(NewsSourceRepository repository, Collection<NewsSource> sources) {
        return new InsertNewSourcesTransaction(repository, sources);
    }

    @Override
    public void execute(Realm realm) {
        // only sources that are not stored yet get inserted
        final List<NewsSource> newSources = (List<NewsSource>) io.reactivex.Observable.fromIterable(sources)
                .filter(NonExistingSourcePredicate.create(repository))
                .toList()
                .blockingGet();

        if (!newSources.isEmpty()) {
            // prepareSources throws DataException for a source with no flags when the repository
            // has no dataSource, and then copyToRealm is never reached.
            repository.prepareSources(newSources);
            realm.copyToRealm(newSources);
        }
    }
}
