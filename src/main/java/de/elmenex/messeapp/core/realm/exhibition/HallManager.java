package de.elmenex.messeapp.core.realm.exhibition;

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

/**
 * Access to {@link this}'s elements is available through the following methods:
 * <ul>
 * <li>{@link this#handleAllUnconfirmedData()}
 * <li>{@link this#findHall(String)}
 * <li>{@link this#findOrCreateHall(String, boolean)}
 * </ul>
 * <p>
 * Methods for <b>transactions</b>:
 * <ul>
 * <li>{@link this#handleUnconfirmed(RealmQuery)}
 * <li>{@link this#setConfirmedFor(boolean, RealmQuery)}
 * </ul>
 * <p>
 * Methods for <b>insertion</b>:
 * <ul>
 * <li>{@link this#save(Hall)}
 * <li>{@link this#saveAll(Collection)}
 * </ul>
 * <p>
 * Upsert methods (insert and return the managed elements):
 * <ul>
 * <li>{@link this#upsert(Hall)}
 * <li>{@link this#upsertAll(Collection)}
 * </ul>
 */
public final class HallManager implements Repository {

    private Realm realm;
    /**
     * This is true only when build() supplied the realm itself. close() then closes it, while a
     * realm passed to realm(...) is left for its owner to close.
     */
    private boolean ownsRealm;
    /**
     * Package-visible so the transaction callbacks can read it. When it is null, every hall being
     * saved must already carry a source.
     */
    ContentType dataSource;

    private HallManager() {}

    public static HallManagerBuilder builder() {
        return new HallManagerBuilder();
    }

    public static final class HallManagerBuilder implements RepositoryBuilder<Realm> {

        private HallManager manager;

        /**
         * Each builder holds one manager, so build() returns the same instance each time and later
         * with* calls still change it.
         */
        private HallManagerBuilder() {
            manager = new HallManager();
        }

        @Override
        public HallManagerBuilder realm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public HallManagerBuilder contentType(ContentType dataSource) {
            manager.dataSource = dataSource;
            return this;
        }

        @Override
        public HallManager build() {
            // A realm from realm(...) wins. Only without one is Realm.getInstance used and ownership taken.
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                manager.ownsRealm = true;
            }
            return manager;
        }
    }


    // Repository

    @Override
    public void close() {
        if (ownsRealm) realm.close();
    }


    /**
     * This is a read-modify-write of the whole bitmask. A null hall or source does nothing.
     */
    private void addSource(Hall hall, ContentType source) {
        if (hall != null && source != null) {
            EnumSet<ContentType> contentTypes = getSources(hall);
            contentTypes.add(source);
            setSources(hall, contentTypes);
        }
    }

    public EnumSet<ContentType> getSources(Hall hall) {
        return ContentType.fromFlags(hall.getDataSources());
    }

    /**
     * Needs a data source, because handleUnconfirmed throws otherwise. The list is
     * handleUnconfirmed's result for the query over all halls.
     */
    public List<Hall> handleAllUnconfirmedData() {
        return handleUnconfirmed(realm.where(Hall.class));
    }


    // ============================================================================================
    //  TRANSACTIONS
    // ============================================================================================

    /**
     * Handles unconfirmed Halls. Removes the data source from unconfirmed entries and deletes those without any
     * source left; returns unmanaged copies of the deleted entries.
     */
    public List<Hall> handleUnconfirmed(RealmQuery<Hall> query) {
        // This throws before any write, so nothing changes when no data source is set.
        if (dataSource == null) throw new DataException("handleUnconfirmedData needs a data source");

        final List<Hall> unconfirmed = new ArrayList<>();

        Realm.Transaction transaction = UnconfirmedHallsCallback.create(this, query, unconfirmed);
        if (realm.isInTransaction()) transaction.execute(realm);
        else realm.executeTransaction(transaction);

        return unconfirmed;
    }

    public void save(Hall hall) {
        saveAll(Collections.singleton(hall));
    }

    public void saveAll(Collection<Hall> halls) {
        if (halls == null) return;

        Realm.Transaction transaction = SaveAllCallback.create(this, halls);
        if (realm.isInTransaction()) transaction.execute(realm);
        else realm.executeTransaction(transaction);
    }

    @Contract("null -> null")
    public List<Hall> upsertAll(Collection<Hall> halls) {
        if (halls == null) return null;

        // realm.beginTransaction() and realm.commitTransaction() are called here only when realm.isInTransaction() is false. Inside an already
        // open transaction both are left to the caller.
        boolean beginTransaction = !realm.isInTransaction();
        if (beginTransaction) realm.beginTransaction();

        try {
            // validate changes the given halls, adding the data source and setting confirmed,
            // before they are stored.
            validate(halls);
            // must be called inside transaction
            List<Hall> results = realm.copyToRealmOrUpdate(halls);

            if (beginTransaction) realm.commitTransaction();

            return results;
        }
        catch (Throwable e) {
            // Only what this method began is rolled back, and the exception is rethrown either
            // way.
            if (beginTransaction && realm.isInTransaction())
                realm.cancelTransaction();
            throw e;
        }
    }

    @Contract("null -> null")
    public Hall upsert(Hall arg) {
        if (arg == null) return null;
        List<Hall> result = upsertAll(Collections.singleton(arg));

        // An empty result yields null.
        return result != null && !result.isEmpty() ? result.get(0) : null;
    }

    /**
     * Package-visible because SaveAllCallback calls it inside its transaction. Marking each hall
     * confirmed keeps handleUnconfirmed from stripping its source later.
     */
    void validate(Collection<Hall> halls) {
        for (Hall hall : halls) {
            // Without a data source, a hall must already carry at least one source in its bitmask.
            if (dataSource == null && getSources(hall).isEmpty())
                throw new DataException("there is no data source specified for the given Hall: " + hall.getId());

            addSource(hall, dataSource);
            // mark as confirmed
            hall.setConfirmed(true);
        }
    }

    /**
     * @return the existing {@link Hall}, a newly created one if create is set, or null
     */
    public Hall findOrCreateHall(String realmId, boolean create) {
        Hall hall = realm.where(Hall.class).equalTo("realmId", realmId).findFirst();

        // an existing Hall gets confirmed
        if (hall == null && create) {
            // A new hall has no sources, so upsert throws DataException here when no data source
            // is set.
            hall = new Hall();
            hall.setRealmId(realmId);
            // This keeps the managed instance returned by upsert, not the local unmanaged one.
            hall = upsert(hall);
        }
        else if (hall != null)
            setConfirmed(hall, true);

        return hall;
    }

    /**
     * This never creates a hall, but a hall found here is still marked confirmed.
     */
    public Hall findHall(String realmId) {
        return findOrCreateHall(realmId, false);
    }

    /**
     * Removes the source type from a hall.
     */
    final void removeSource(Hall hall, ContentType source) {
        // Removing a source the hall does not have still rewrites the same bitmask.
        if (hall != null && source != null) {
            EnumSet<ContentType> contentTypes = getSources(hall);
            contentTypes.remove(source);
            setSources(hall, contentTypes);
        }
    }

    private void setConfirmed(Hall hall, boolean enabled) {
        Realm.Transaction transaction = SetConfirmedCallback.create(hall, enabled);
        if (realm.isInTransaction()) transaction.execute(realm);
        else realm.executeTransaction(transaction);
    }

    /**
     * Set confirmed field for all Halls
     */
    public void setAllConfirmed(boolean enabled) {
        setConfirmedFor(enabled, realm.where(Hall.class));
    }

    /**
     * Set confirmed field of all Halls in the query
     */
    public void setConfirmedFor(boolean enabled, RealmQuery<Hall> query) {
        // When a data source is set, only halls carrying it change.
        Realm.Transaction transaction = SetAllConfirmedCallback.create(this, query, enabled);
        if (realm.isInTransaction()) transaction.execute(realm);
        else realm.executeTransaction(transaction);
    }

    // stores the given content types in the sort order field (overwrites the previous value)
    public void setSources(Hall hall, EnumSet<ContentType> sources) {
        Realm.Transaction transaction = SetSourcesCallback.create(hall, sources);
        if (realm.isInTransaction()) transaction.execute(realm);
        else realm.executeTransaction(transaction);
    }
}
