/*
 * Stores companies in one Realm and keeps one relation record per company in a second Realm,
 * tagging each company with content categories held as flags. Writes go through small
 * Realm.Transaction classes in this package. Each runs directly when the realm is already in a
 * transaction and through executeTransaction otherwise, so public methods work both standalone and
 * nested. The builder's data source category drives linking, confirmation and the unconfirmed-data
 * sweep. Obtain instances from the builder and close them when done.
 */
package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.EntityData;
import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.common.data.repository.ManagedResource;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.common.data.repository.RepositoryFactory;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class CompanyRepository implements Repository, ManagedResource {
    
    /**
     * Main realm holding Company objects; ownsRealm records whether build opened it, which decides
     * whether close releases it.
     */
    private Realm realm;
    private boolean ownsRealm;
    /**
     * Realm for RelationRecord identities. When none is supplied, build opens a new instance from
     * the app's realm configuration, the same one the main realm defaults to.
     */
    private Realm dataRealm;
    private boolean ownsDataRealm;

    /**
     * Package-private so the transaction classes can read it. Null means no data source:
     * collectUnconfirmed rejects this, and linkAll accepts it only for companies that already
     * carry a category.
     */
    ContentType dataSource;

    @Override
    public EntityData get(final Identifiable entity) {
        // Casts to Company, so any other Identifiable throws ClassCastException; the result is the
        // relation record, created if missing.
        return getIdentity((Company) entity);
    }

    private CompanyRepository() { }

    // region builder

    public static Builder builder() { return new Builder(); }

    public static final class Builder implements RepositoryFactory {

        /**
         * Every setter mutates this one instance and build returns it, so calling build twice
         * yields the same repository.
         */
        private CompanyRepository repository = new CompanyRepository();

        public Repository createRepository() {
            return build();
        }

        @Override
        public RepositoryBuilder realm(final Object realm) {
            return realm((Realm) realm);
        }

        @Override
        public RepositoryBuilder secondaryRealm(final Object dataRealm) {
            return secondaryRealm((Realm) dataRealm);
        }

        private Builder() { }

        public Builder realm(final Realm realm) {
            repository.realm = realm;
            return this;
        }

        public Builder secondaryRealm(final Realm dataRealm) {
            repository.dataRealm = dataRealm;
            return this;
        }

        public Builder contentType(final ContentType dataSource) {
            repository.dataSource = dataSource;
            return this;
        }

        public CompanyRepository build() {
            // A realm supplied by the caller stays the caller's to close; only instances opened
            // here are flagged as owned.
            if (repository.realm == null) {
                repository.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                repository.ownsRealm = true;
            }
            if (repository.dataRealm == null) {
                repository.dataRealm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                repository.ownsDataRealm = true;
            }
            return repository;
        }
    }

    // endregion

    @Override
    public void close() {
        if (this.ownsRealm) {
            realm.close();
        }
        if (this.ownsDataRealm) {
            dataRealm.close();
        }
    }

    private void addCategory(final Company person, final ContentType category) {
        if (person == null || category == null) {
            return;
        }

        // Read, modify, write back: the flags change only when setCategories stores the updated
        // set, and adding a category already present leaves them as they were.
        final EnumSet<ContentType> categories = getCategories(person);
        categories.add(category);
        setCategories(person, categories);
    }

    public void deleteInvalidEntries() {
        final Realm.Transaction deleteTransaction = InvalidCompanyCleaner.getInstance();

        // Realm cannot nest transactions, so the cleaner runs directly inside an open one and is
        // wrapped otherwise.
        if (realm.isInTransaction()) {
            deleteTransaction.execute(realm);
        } else {
            realm.executeTransaction(deleteTransaction);
        }
    }

    public EnumSet<ContentType> getCategories(final Company person) {
        return ContentType.fromFlags(person.getFlags());
    }

    public Realm getRealm() {
        return realm;
    }

    public RelationRecord getOrCreateIdentity(final String realmId) {
        // Begins a transaction only if none is open, and commits or cancels only that one, leaving
        // a caller's transaction to the caller.
        final boolean hasTransaction = dataRealm.isInTransaction();
        if (!hasTransaction) {
            dataRealm.beginTransaction();
        }

        try {
            // Records are keyed by type and id, e.g. realmId 42 gives PERSON/42, so the same id
            // under another type gives a different key.
            final String realmKey = UserContentType.PERSON.name() + '/' + realmId;

            RelationRecord relationRecord = dataRealm.where(RelationRecord.class)
                    .equalTo("realmId", realmKey)
                    .findFirst();
            if (relationRecord == null) {
                relationRecord = new RelationRecord();

                relationRecord.setRealmId(realmKey);
                relationRecord.setType(UserContentType.PERSON);
                relationRecord.setRelatedEntityRealmId(realmId);

                // copyToRealm returns the managed copy, which is what the caller receives; the
                // unmanaged object built above is not kept.
                relationRecord = dataRealm.copyToRealm(relationRecord);
            }

            if (!hasTransaction) {
                dataRealm.commitTransaction();
            }

            return relationRecord;
        } finally {
            // The transaction is still open here only if something threw before the commit, so the
            // partial write is rolled back.
            if (!hasTransaction && dataRealm.isInTransaction()) {
                dataRealm.cancelTransaction();
            }
        }
    }

    public RelationRecord getIdentity(final Company person) {
        return getOrCreateIdentity(person.getRealmId());
    }

    public Realm getDataRealm() {
        return dataRealm;
    }

    public List<Company> handleAllUnconfirmedData() {
        return collectUnconfirmed(realm.where(Company.class));
    }

    public List<Company> collectUnconfirmed(final RealmQuery<Company> query) {
        // Without a data source there is no category to remove from unconfirmed entries, so the
        // sweep refuses to run.
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final ArrayList<Company> result = new ArrayList<>();
        final Realm.Transaction collector = UnconfirmedCollector.create(this, query, result);

        if (realm.isInTransaction()) {
            collector.execute(realm);
        } else {
            realm.executeTransaction(collector);
        }

        return result;
    }

    public void saveAll(final Collection<Company> persons) {
        if (persons == null) {
            return;
        }

        final Realm.Transaction transaction = PersonSaver.create(this, persons);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    void linkAll(final Collection<Company> persons) {
        for (final Company person : persons) {
            // Each company needs either the repository's data source or a category of its own; the
            // exception names the offending company.
            if (dataSource == null && getCategories(person).isEmpty()) {
                throw new DataException("there is no data source specified for the given Person: " + person.getName());
            }

            final Company existingPerson = realm.where(Company.class)
                    .equalTo("realmId", person.getRealmId())
                    .findFirst();
            // Carries the stored claim id over to the incoming object, so the following
            // copyToRealmOrUpdate keeps it rather than replacing it.
            copyIdentity(existingPerson, person);

            // A null data source makes this a no-op and leaves the company's own categories.
            addCategory(person, dataSource);

            person.setConfirmed(true);
        }
    }

    public void save(final Company person) {
        saveAll(Collections.singleton(person));
    }

    @Contract("null -> null")
    public List<Company> upsertAll(final Collection<Company> persons) {
        if (persons == null) {
            return null;
        }

        final boolean hasTransaction = realm.isInTransaction();
        if (!hasTransaction) {
            realm.beginTransaction();
        }

        try {
            // Runs inside the transaction, so the category writes in linkAll execute directly
            // instead of opening a nested one.
            linkAll(persons);
            final List<Company> updated = realm.copyToRealmOrUpdate(persons);
            if (!hasTransaction) {
                realm.commitTransaction();
            }
            return updated;
        } finally {
            if (!hasTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    @Contract("null -> null")
    public Company upsert(final Company person) {
        // A null input or an empty result maps to null; otherwise the single upserted company is
        // returned.
        final List<Company> result = person == null ? null : upsertAll(Collections.singleton(person));
        return result == null || result.isEmpty() ? null : result.get(0);
    }

    public Company findById(final String id) {
        // findById also marks a found company as confirmed, because findOrCreate confirms any
        // existing match.
        return findOrCreate(id, false);
    }

    public Company findOrCreate(final String id, final boolean confirmed) {
        Company person = realm.where(Company.class)
                .equalTo("realmId", id)
                .findFirst();

        // A missing id is created only when confirmed is true, going through upsert so linkAll
        // tags it; a missing id with false returns null.
        if (person == null && confirmed) {
            person = new Company();
            person.setRealmId(id);
            person = upsert(person);
        } else if (person != null) {
            setPersonConfirmed(person, true);
        }

        return person;
    }

    final void removeCategory(final Company person, final ContentType category) {
        if (person == null || category == null) {
            return;
        }

        final EnumSet<ContentType> categories = getCategories(person);
        categories.remove(category);
        setCategories(person, categories);
    }

    private void copyIdentity(final Company existingPerson, final Company inputPerson) {
        if (existingPerson == null || inputPerson == null) {
            return;
        }

        inputPerson.setClaimId(existingPerson.getClaimId());
    }

    private void setPersonConfirmed(final Company person, final boolean confirmed) {
        final Realm.Transaction transaction = ConfirmationSetter.create(person, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setAllConfirmed(final boolean confirmed) {
        setConfirmed(confirmed, realm.where(Company.class));
    }

    public void setConfirmed(final boolean confirmed, final RealmQuery<Company> query) {
        final Realm.Transaction transaction = ConfirmedPersonsSetter.create(this, query, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Overwrites the company's flags with exactly this set, running inside the open transaction
     * when there is one.
     */
    public void setCategories(Company person, EnumSet<ContentType> categories) {
        Realm.Transaction transaction = CategorySetter.create(person, categories);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }
}
