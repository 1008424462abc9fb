/*
 * Realm transaction that visits every unconfirmed company a query matches and drops the
 * repository's data source from its categories. Companies left with no categories are deleted.
 * Detached copies of the deleted ones are handed back through a caller-supplied list.
 */
package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class UnconfirmedCollector implements Realm.Transaction {

    private final CompanyRepository repository;
    private final RealmQuery<Company> results;
    private final List<Company> list;

    private UnconfirmedCollector(final CompanyRepository repository, final RealmQuery<Company> results, final List<Company> list) {
        this.repository = repository;
        this.results = results;
        this.list = list;
    }

    public static Realm.Transaction create(final CompanyRepository repository, final RealmQuery<Company> results, final List<Company> list) {
        return new UnconfirmedCollector(repository, results, list);
    }

    @Override
    public void execute(Realm realm) {
        final RealmResults<Company> unconfirmed = results.equalTo("confirmed", false)
                .findAll();

        for (final Company left : unconfirmed) {
            repository.removeCategory(left, repository.dataSource);

            // A company still tagged by another source survives; only one whose last category was
            // this source is removed.
            if (repository.getCategories(left).isEmpty()) {
                // keep a detached copy before the entry is deleted
                list.add(realm.copyFromRealm(left, 0));

                left.deleteFromRealm();
            }
        }
    }
}
