/*
 * Realm transaction that sets the confirmed mark on the Person rows a query finds;
 * PersonRepository.setConfirmed runs it, and the query is evaluated when execute runs.
 */
package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetPersonsConfirmedTransaction implements Realm.Transaction {

    private final PersonRepository repository;
    private final RealmQuery query;
    private final boolean confirmed;

    private SetPersonsConfirmedTransaction(PersonRepository repository, RealmQuery query, boolean confirmed) {
        this.repository = repository;
        this.query = query;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(PersonRepository repository, RealmQuery query, boolean confirmed) {
        return new SetPersonsConfirmedTransaction(repository, query, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        for (Person entry :(RealmResults<Person>) query.findAll()) {
            // if this entry is not handled by this repository, skip it
            if (repository.dataSource != null && !repository.getCategories(entry).contains(repository.dataSource)) {
                // Example: with dataSource A, a row flagged {B} is skipped and one flagged {A, B}
                // is set; with no dataSource every row found is set.
                continue;
            }
            entry.a(confirmed);
        }
    }
}
