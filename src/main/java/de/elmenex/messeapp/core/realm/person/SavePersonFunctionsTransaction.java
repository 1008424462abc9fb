package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;

import java.util.Collection;

final class SavePersonFunctionsTransaction implements Realm.Transaction {

    private final PersonFunctionRepository repository;
    private final Collection collection;

    private SavePersonFunctionsTransaction(PersonFunctionRepository repository, Collection collection) {
        this.repository = repository;
        this.collection = collection;
    }

    public static Realm.Transaction create(PersonFunctionRepository repository, Collection collection) {
        return new SavePersonFunctionsTransaction(repository, collection);
    }

    @Override
    public void execute(Realm realm) {
        // prepareAll runs first, so each entry has its flags and confirmed mark. If it throws,
        // realm.copyToRealmOrUpdate is never reached.
        repository.prepareAll(collection);
        realm.copyToRealmOrUpdate(collection);
    }
}
