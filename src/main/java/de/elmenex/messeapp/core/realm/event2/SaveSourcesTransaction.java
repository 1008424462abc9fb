/*
 * Adds the repository's dataSource to each given source and sets confirmed to true, then inserts
 * or overwrites the sources by realmId, all within one Realm transaction.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;

import java.util.Collection;

final class SaveSourcesTransaction implements Realm.Transaction {
    private final NewsSourceRepository repository;
    private final Collection<NewsSource> sources;

    private SaveSourcesTransaction(NewsSourceRepository repository, Collection<NewsSource> sources) {
        this.repository = repository;
        this.sources = sources;
    }

    public static Realm.Transaction create(NewsSourceRepository repository, Collection<NewsSource> sources) {
        return new SaveSourcesTransaction(repository, sources);
    }

    @Override
    public void execute(Realm realm) {
        // Runs before realm.copyToRealmOrUpdate, so a DataException means nothing from realm.copyToRealmOrUpdate is written.
        repository.prepareSources(sources);

        // copyToRealmOrUpdate replaces a stored source with the same primary key instead of
        // failing, so saving a source again is allowed.
        realm.copyToRealmOrUpdate(sources);
    }
}
