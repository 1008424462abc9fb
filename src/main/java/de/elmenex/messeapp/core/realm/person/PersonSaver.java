/*
 * Realm transaction that links a batch of companies and then upserts them; the repository uses it
 * from saveAll.
 */
package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;

import java.util.Collection;

final class PersonSaver implements Realm.Transaction {

    private final CompanyRepository repository;
    private final Collection<Company> collection;

    private PersonSaver(final CompanyRepository repository, final Collection<Company> collection) {
        this.repository = repository;
        this.collection = collection;
    }

    public static Realm.Transaction create(final CompanyRepository repository, final Collection<Company> collection) {
        return new PersonSaver(repository, collection);
    }

    @Override
    public void execute(Realm realm) {
        // Linking must come first: it copies the stored claim id, adds the data source category
        // and marks each company as confirmed before the objects are written.
        repository.linkAll(collection);
        realm.copyToRealmOrUpdate(collection);
    }
}
