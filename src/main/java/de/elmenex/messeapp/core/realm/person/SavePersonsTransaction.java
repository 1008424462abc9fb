package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;

import java.util.Collection;

final class SavePersonsTransaction implements Realm.Transaction {

    private final PersonRepository repository;
    private final Collection collection;

    private SavePersonsTransaction(PersonRepository repository, Collection collection) {
        this.repository = repository;
        this.collection = collection;
    }

    public static Realm.Transaction create(PersonRepository repository, Collection collection) {
        return new SavePersonsTransaction(repository, collection);
    }

    @Override
    public void execute(Realm realm) {
        // prepareAll runs first, so every entry has its realm id, flags and confirmed mark. If it
        // throws, realm.copyToRealmOrUpdate is never reached.
        repository.prepareAll(collection);
        realm.copyToRealmOrUpdate(collection);
    }
}
