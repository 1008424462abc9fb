/*
 * Sets the confirmed field on NewsSource matches of a query inside one Realm transaction, limited
 * to sources whose flag set contains the repository's dataSource. A repository without a
 * dataSource changes every match.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;
import io.realm.RealmQuery;

final class ConfirmSourcesTransaction implements Realm.Transaction {
    private final NewsSourceRepository repository;
    private final RealmQuery<NewsSource> results;
    private final boolean confirmed;

    private ConfirmSourcesTransaction(NewsSourceRepository repository, RealmQuery<NewsSource> results, boolean confirmed) {
        this.repository = repository;
        this.results = results;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(NewsSourceRepository repository, RealmQuery<NewsSource> results, boolean confirmed) {
        return new ConfirmSourcesTransaction(repository, results, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        for (NewsSource source : results.findAll()) {
            // Example: with dataSource A, a source whose flags hold A and B passes, so its
            // confirmed field takes the given value.
            if ((repository.dataSource == null) || repository.getSources(source).contains(repository.dataSource)) {
                source.a(confirmed);
            }
        }
    }
}
