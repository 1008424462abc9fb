package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class UnconfirmedPersonsTransaction implements Realm.Transaction {

    private final PersonRepository repository;
    private final RealmQuery query;
    private final List list;

    private UnconfirmedPersonsTransaction(PersonRepository repository, RealmQuery query, List list) {
        this.repository = repository;
        this.query = query;
        this.list = list;
    }

    public static Realm.Transaction create(PersonRepository repository, RealmQuery query, List list) {
        return new UnconfirmedPersonsTransaction(repository, query, list);
    }

    @Override
    public void execute(Realm realm) {
        // only consider unconfirmed entries
        final RealmResults<Person> results = query.equalTo("confirmed", false).findAll();

        for (Person result : results) {
            // Only this repository's source is removed. Rows still flagged by another source stay;
            // only rows left with no flags are copied, listed and passed to result.deleteFromRealm().
            repository.removeCategory(result, repository.dataSource);
            // if there is no other reference after removing this one
            if (repository.getCategories(result).isEmpty()) {
                // copy the data to the list, so that we know which persons have been deleted
                final Person copy = realm.copyFromRealm(result, 0);
                list.add(copy);
                result.deleteFromRealm();
            }
        }
    }
}
