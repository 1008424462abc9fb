/*
 * Realm transaction that sets the confirmed mark on the PersonFunction rows a query finds;
 * PersonFunctionRepository.setConfirmed runs it, and the query is evaluated when execute runs.
 */
package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetPersonFunctionsFlagTransaction implements Realm.Transaction {

    private final PersonFunctionRepository repository;
    private final RealmQuery query;
    private final boolean flag;

    private SetPersonFunctionsFlagTransaction(PersonFunctionRepository repository, RealmQuery query, boolean flag) {
        this.repository = repository;
        this.query = query;
        this.flag = flag;
    }

    public static Realm.Transaction create(PersonFunctionRepository repository, RealmQuery query, boolean flag) {
        return new SetPersonFunctionsFlagTransaction(repository, query, flag);
    }

    @Override
    public void execute(Realm realm) {
        for (PersonFunction entry :(RealmResults<PersonFunction>) query.findAll()) {
            // if this entry is not handled by this repository, skip it
            if (repository.dataSource != null && !repository.getCategories(entry).contains(repository.dataSource)) {
                // Example: with dataSource A, a row flagged {B} is skipped and one flagged {A, B}
                // is set; with no dataSource every row found is set.
                continue;
            }
            entry.a(flag);
        }
    }
}
