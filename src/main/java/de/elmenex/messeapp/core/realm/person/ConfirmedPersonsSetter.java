/*
 * Realm transaction that sets the confirmed flag on every company a query matches. When the
 * repository has a current data source, only companies tagged with it are updated.
 */
package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class ConfirmedPersonsSetter implements Realm.Transaction {

    private final CompanyRepository repository;
    private final RealmQuery<Company> results;
    private final boolean confirmed;

    private ConfirmedPersonsSetter(final CompanyRepository repository, final RealmQuery<Company> results, final boolean confirmed) {
        this.repository = repository;
        this.results = results;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(final CompanyRepository repository, final RealmQuery<Company> results, final boolean confirmed) {
        return new ConfirmedPersonsSetter(repository, results, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        final RealmResults<Company> datasetPersons = results.findAll();

        for (final Company datasetPerson : datasetPersons) {
            // With no data source every match is updated; otherwise a company lacking that
            // category, e.g. one tagged only by another source, keeps its flag.
            if (repository.dataSource != null && !repository.getCategories(datasetPerson).contains(repository.dataSource)) {
                continue;
            }

            datasetPerson.setConfirmed(confirmed);
        }
    }
}
