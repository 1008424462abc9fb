package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class UnconfirmedPersonFunctionsTransaction implements Realm.Transaction {

    private final PersonFunctionRepository repository;
    private final RealmQuery query;
    private final List list;

    private UnconfirmedPersonFunctionsTransaction(PersonFunctionRepository repository, RealmQuery query, List list) {
        this.repository = repository;
        this.query = query;
        this.list = list;
    }

    public static Realm.Transaction create(PersonFunctionRepository repository, RealmQuery query, List list) {
        return new UnconfirmedPersonFunctionsTransaction(repository, query, list);
    }

    @Override
    public void execute(Realm realm) {
        // only consider unconfirmed entries
        final RealmResults<PersonFunction> results = query.equalTo("confirmed", false).findAll();

        for (PersonFunction result : results) {
            // Only this repository's source is removed. Entries still flagged by another source
            // stay; only those left with no flags are copied, listed and passed to result.deleteFromRealm().
            repository.removeCategory(result, repository.dataSource);
            // if there is no other reference after removing this one
            if (repository.getCategories(result).isEmpty()) {
                // copy the data to the list, so that we know which person functions have been deleted
                final PersonFunction copy = realm.copyFromRealm(result, 0);
                list.add(copy);
                result.deleteFromRealm();
            }
        }
    }
}
