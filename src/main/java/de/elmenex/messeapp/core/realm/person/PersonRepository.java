/*
 * Keeps Person rows, each linking a Company and a PersonFunction and tagged with the ContentType
 * sources that delivered it. Before copyToRealmOrUpdate writes an entry, saving derives its key
 * from the two linked ids, merges the flags of any stored row with that key, adds this
 * repository's source and marks the entry confirmed. Calling setConfirmed(false), then saving,
 * then collectUnconfirmed removes this source from rows that were not saved again and deletes rows
 * left with no source. deleteInvalidEntries drops rows that are missing either link.
 */
package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.StringHasher;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

/**
 * Writes Person rows for one data source. Every write checks realm.isInTransaction() and either runs its
 * transaction inline or passes it to realm.executeTransaction(transaction).
 */
public final class PersonRepository implements Repository {

    private Realm realm;
    /**
     * Set only when the Builder opened the realm itself, so close() leaves a caller's realm open.
     */
    private boolean ownsRealm;
    /**
     * The transaction classes read it directly; null turns off the source filter in setConfirmed
     * and is rejected by collectUnconfirmed.
     */
    ContentType dataSource;

    private PersonRepository() {}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
    }

    private void addCategory(Person entry, ContentType category) {
        if (entry != null && category != null) {
            EnumSet<ContentType> categories = getCategories(entry);
            categories.add(category);
            setCategories(entry, categories);
        }
    }

    /**
     * Removes every Person whose company or function link is null, logging each key first.
     */
    public void deleteInvalidEntries() {
        final Realm.Transaction transaction = InvalidPersonCleaner.getInstance();
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * The key is StringHasher.md5 of the company id followed by the function id: ids "c1" and "f2"
     * hash the string "c1f2", so saving the same pair again hits the same row. Both links must be
     * set, or getId() is called on null and throws NullPointerException.
     */
    public void assignRealmId(Person person) {
        person.a(StringHasher.md5(person.e().getId() + person.f().getId()));
    }

    public EnumSet<ContentType> getCategories(Person person) {
        return ContentType.fromFlags(person.c());
    }

    public List<Person> handleAllUnconfirmedData() {
        return collectUnconfirmed(realm.where(Person.class));
    }

    public List<Person> collectUnconfirmed(RealmQuery<Person> query) {

        if (dataSource == null)
            throw new DataException("handleUnconfirmedData needs a data source");

        List<Person> deletedItems = new ArrayList<>();

        final Realm.Transaction transaction = UnconfirmedPersonsTransaction.create(this, query, deletedItems);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return deletedItems;
    }

    public void savePersons(Collection<Person> entries) {
        if (entries != null) {
            final Realm.Transaction transaction = SavePersonsTransaction.create(this, entries);
            if (realm.isInTransaction()) {
                transaction.execute(realm);
            } else {
                realm.executeTransaction(transaction);
            }
        }
    }

    /**
     * Runs inside SavePersonsTransaction; the stored row is looked up after the key is assigned,
     * so the merge finds the row this entry will overwrite.
     */
    void prepareAll(Collection<Person> entries) {
        for (final Person entry : entries) {
            assignRealmId(entry);
            // A stored entry with the same key keeps its sources.
            final Person stored = realm.where(Person.class).equalTo("realmId", entry.getId()).findFirst();
            // Example: the stored row has {A}, the incoming entry {} and dataSource is B. The
            // entry becomes {A} here and {A, B} after addCategory, so copyToRealmOrUpdate does not
            // lose A.
            if (stored != null) {
                final EnumSet<ContentType> categories = getCategories(entry);
                categories.addAll(getCategories(stored));
                setCategories(entry, categories);
            }
            // A null dataSource is accepted only when the entry, after merging, already has a
            // source.
            if ((dataSource == null) && (getCategories(entry).isEmpty())) {
                throw new DataException("there is no data source specified for the given PersonBinding: " + entry.getId());
            }
            addCategory(entry, dataSource);
            entry.a(true);
        }
    }

    final void removeCategory(Person entry, ContentType category) {
        if (entry != null && category != null) {
            // get the data source enumset from the entry
            final EnumSet<ContentType> categories = getCategories(entry);
            // remove the desired dataSource
            categories.remove(category);
            setCategories(entry, categories);
        }
    }

    /**
     * Covers every Person; the transaction narrows this to rows that carry this source when one is
     * set.
     */
    public void setConfirmed(boolean confirmed) {
        setConfirmed(confirmed, realm.where(Person.class));
    }

    public void setConfirmed(boolean confirmed, RealmQuery<Person> query) {
        final Realm.Transaction transaction = SetPersonsConfirmedTransaction.create(this, query, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Stores the set as the Person's int mask through SetPersonFunctionsTransaction; inside an
     * open transaction it runs inline, which is how prepareAll changes unmanaged entries.
     */
    public void setCategories(Person person, EnumSet<ContentType> categories) {
        final Realm.Transaction transaction = SetPersonFunctionsTransaction.create(person, categories);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public static final class Builder implements RepositoryBuilder {

        private PersonRepository repository = new PersonRepository();

        private Builder() {}

        public Builder realm(Realm realm) {
            repository.realm = realm;
            return this;
        }

        @Override
        public RepositoryBuilder realm(Object realm) {
            return this.realm((Realm)realm);
        }

        public Builder contentType(ContentType dataSource) {
            repository.dataSource = dataSource;
            return this;
        }

        /**
         * Without a given realm it opens one from the AppContext configuration and owns it;
         * repeated builds return the same repository.
         */
        public PersonRepository buildRepository() {
            if (repository.realm == null) {
                repository.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                repository.ownsRealm = true;
            }
            return repository;
        }

        @Override
        public PersonRepository build() {
            return buildRepository();
        }
    }
}
