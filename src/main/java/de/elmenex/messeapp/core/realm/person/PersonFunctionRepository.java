/*
 * Stores PersonFunction rows for one data source in a Realm and tracks which sources still deliver
 * each row. Saving adds the repository's ContentType to the row's flag mask and marks the row
 * confirmed. setConfirmed(false) clears the mark on this source's rows, and collectUnconfirmed
 * then strips the source from rows that are still unconfirmed and deletes those left with no
 * source. Each write checks realm.isInTransaction() and runs its Realm.Transaction inline or
 * through realm.executeTransaction, so calls can nest inside a caller's transaction.
 */
package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class PersonFunctionRepository implements Repository {

    private Realm realm;
    /**
     * True only when the Builder opened the realm itself; close() then closes it, while a realm
     * passed in stays open for its owner.
     */
    private boolean ownsRealm;
    /**
     * Package-private so the transaction classes can read it; null is rejected by
     * collectUnconfirmed and accepted by prepareAll only for entries that already carry flags.
     */
    ContentType dataSource;

    private PersonFunctionRepository() {}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
    }

    /**
     * Read, modify, write of the mask: with flags {A} and category B the entry ends with {A, B}; a
     * null entry or category changes nothing.
     */
    private void addCategory(PersonFunction entry, ContentType category) {
        if (entry != null && category != null) {
            EnumSet<ContentType> categories = getCategories(entry);
            categories.add(category);
            setCategories(entry, categories);
        }
    }

    public EnumSet<ContentType> getCategories(PersonFunction personFunction) {
        return ContentType.fromFlags(personFunction.c());
    }

    public List<PersonFunction> handleAllUnconfirmedData() {
        return collectUnconfirmed(realm.where(PersonFunction.class));
    }

    /**
     * The transaction adds a confirmed == false condition to the given query. The returned items
     * are detached copies taken before deletion, so their fields stay readable after the rows are
     * gone.
     */
    public List<PersonFunction> collectUnconfirmed(RealmQuery<PersonFunction> query) {

        if (dataSource == null)
            throw new DataException("handleUnconfirmedData needs a data source");

        List<PersonFunction> deletedItems = new ArrayList<>();

        final Realm.Transaction transaction = UnconfirmedPersonFunctionsTransaction.create(this, query, deletedItems);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return deletedItems;
    }

    public void save(PersonFunction personFunction) {
        savePersonFunctions(Collections.singleton(personFunction));
    }

    public void savePersonFunctions(Collection<PersonFunction> entries) {
        if (entries != null) {
            final Realm.Transaction transaction = SavePersonFunctionsTransaction.create(this, entries);
            if (realm.isInTransaction()) {
                transaction.execute(realm);
            } else {
                realm.executeTransaction(transaction);
            }
        }
    }

    /**
     *
     * @param entries the personFunctions to save
     * @return a list of saved personFunctions
     */
    @Contract("null -> null")
    public List<PersonFunction> saveAll(Collection<PersonFunction> entries) {
        List<PersonFunction> result = null;
        if (entries != null) {
            // True only when realm.isInTransaction() was false. Then this call invokes realm.beginTransaction() and later
            // realm.commitTransaction() or realm.cancelTransaction() itself; otherwise the surrounding caller finishes.
            final boolean transactionStarted = !realm.isInTransaction();

            if (transactionStarted) {
                realm.beginTransaction();
            }

            try {
                prepareAll(entries);
                // Inserts new keys and overwrites rows whose keys exist. Stored flags are not
                // merged here, so an update replaces the stored mask with the entry's mask.
                result = realm.copyToRealmOrUpdate((Iterable<PersonFunction>) entries);

                if (transactionStarted) {
                    realm.commitTransaction();
                }
            } catch (Throwable e) {
                // realm.cancelTransaction() runs only if this call invoked realm.beginTransaction() and realm.isInTransaction() still holds.
                // The throwable is then rethrown unchanged.
                if (transactionStarted && realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                throw e;
            }
        }
        return result;
    }

    @Contract("null -> null")
    public PersonFunction saveAndReturn(PersonFunction entry) {
        final List<PersonFunction> result = saveAll(Collections.singleton(entry));

        return result == null || result.isEmpty() ? null : result.get(0);
    }

    void prepareAll(Collection<PersonFunction> entries) {
        for (final PersonFunction entry : entries) {
            // Example: with a null dataSource, an entry with no flags throws and an entry with {A}
            // keeps {A}; with dataSource B, {} becomes {B}. Entries before a failing one are
            // already changed in memory.
            if ((dataSource == null) && (getCategories(entry).isEmpty())) {
                throw new DataException("there is no data source specified for the given PersonFunction: " + entry.getId());
            }
            addCategory(entry, dataSource);
            // Marks the entry confirmed so that a following collectUnconfirmed keeps it.
            entry.a(true);
        }
    }

    /**
     * A stored row is marked confirmed and returned. A missing row with create set is built with
     * only its key and saved through saveAndReturn, which adds this source; the managed row is
     * returned. A missing row without create gives null. Creating with a null dataSource makes
     * prepareAll throw DataException.
     */
    public PersonFunction findOrCreate(final String realmId, boolean create) {
        PersonFunction result = realm.where(PersonFunction.class).equalTo("realmId", realmId).findFirst();

        if (result == null && create) {

            final PersonFunction newProjection = new PersonFunction();
            newProjection.a(realmId);

            // save new entry to realm and get the managed version
            result = saveAndReturn(newProjection);

        } else if (result != null) {

            setConfirmed(result, true);

        }

        return result;
    }

    /**
     * Does not create, but a row it finds is still marked confirmed.
     */
    public PersonFunction getPersonFunction(String realmId) {
        return findOrCreate(realmId, false);
    }

    final void removeCategory(PersonFunction entry, ContentType category) {
        if (entry != null && category != null) {
            // get the data source enumset from the entry
            final EnumSet<ContentType> categories = getCategories(entry);
            // remove the desired dataSource
            categories.remove(category);
            setCategories(entry, categories);
        }
    }

    private void setConfirmed(PersonFunction entry, boolean confirmed) {
        final Realm.Transaction transaction = SetPersonFunctionConfirmedTransaction.create(entry, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setConfirmed(boolean confirmed) {
        setConfirmed(confirmed, this.realm.where(PersonFunction.class));
    }

    /**
     * Changes only the rows found that carry this repository's source, or every row found when no
     * source is set.
     */
    public void setConfirmed(boolean confirmed, RealmQuery<PersonFunction> query) {
        final Realm.Transaction transaction = SetPersonFunctionsFlagTransaction.create(this, query, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Encodes the set into the entry's int mask; an unmanaged entry is changed in memory, a
     * managed one inside the transaction.
     */
    public void setCategories(PersonFunction entry, EnumSet<ContentType> categories) {

        final Realm.Transaction transaction = SetPersonFunctionRolesTransaction.create(entry, categories);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public static final class Builder implements RepositoryBuilder {

        private PersonFunctionRepository repository = new PersonFunctionRepository();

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
         * The Builder holds a single repository, so repeated builds return that same instance;
         * without a realm, one is opened from the AppContext configuration and marked as owned.
         */
        public PersonFunctionRepository buildRepository() {
            if (repository.realm == null) {
                repository.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                repository.ownsRealm = true;
            }
            return repository;
        }

        @Override
        public PersonFunctionRepository build() {
            return buildRepository();
        }
    }
}
