/*
 * Repository for StandBindings on one Realm. Every write joins the caller's open transaction or
 * opens its own, since Realm transactions cannot be nested. Saving gives each binding an id
 * derived from its links, adds the manager's source and marks it confirmed. handleUnconfirmed then
 * strips that source from bindings left unconfirmed and deletes the ones with no source left. Only
 * bindings that saveAll did not confirm are found, so the flags must be cleared first
 * (setAllConfirmed(false)) for stale bindings to be removed.
 */
package de.elmenex.messeapp.core.realm.exhibition;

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

public final class StandManager implements Repository {

    private Realm realm;
    /**
     * True only when build() opened the realm itself; close() closes only such a realm.
     */
    private boolean ownsRealm;
    /**
     * The source that saving adds and handleUnconfirmed strips. It may be null for saving only
     * when each binding already carries a source.
     */
    ContentType dataSource;

    private StandManager() {}

    public static StandManagerBuilder builder() {
        return new StandManagerBuilder();
    }

    public static final class StandManagerBuilder implements RepositoryBuilder<Realm> {

        private StandManager manager;

        private StandManagerBuilder() {
            manager = new StandManager();
        }

        @Override
        public StandManagerBuilder realm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public StandManagerBuilder contentType(ContentType dataSource) {
            manager.dataSource = dataSource;
            return this;
        }

        @Override
        public StandManager build() {
            // A realm passed to realm(...) is used as is; otherwise one is opened from the app's
            // configuration and owned by this manager.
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
     * Reads the whole bitmask, adds the source and writes the whole mask back. A null binding or
     * source does nothing, and a source already present leaves the mask unchanged.
     */
    private void addSource(StandBinding stand, ContentType source) {
        if (stand != null && source != null) {
            EnumSet<ContentType> contentTypes = getSources(stand);
            contentTypes.add(source);
            setSources(stand, contentTypes);
        }
    }

    public void removeInvalid() {
        Realm.Transaction transaction = RemoveInvalidCallback.getInstance();
        if (realm.isInTransaction()) transaction.execute(realm);
        else realm.executeTransaction(transaction);
    }

    /**
     * getExhibitor() and getStand() must be non-null. The same exhibitor, stand and valid flag
     * always hash to the same id, so saving a binding again updates it instead of duplicating it.
     * Because the strings "true" and "false" differ, a master binding and a plain binding to the
     * same stand get different ids.
     */
    public void generateRealmId(StandBinding standBinding) {
        // the realmId is generated from the exhibitor and stand ids and the valid flag
        standBinding.setRealmId(StringHasher.md5(standBinding.getExhibitor().getId() +
                standBinding.getStand().getId() + standBinding.isValid()));
    }

    /**
     * Decodes the index bitmask into a set. addSource and removeSource edit this set and write it
     * back through setSources.
     */
    public EnumSet<ContentType> getSources(StandBinding stand) {
        return ContentType.fromFlags(stand.getIndex());
    }

    public List<StandBinding> handleAllUnconfirmedData() {
        return handleUnconfirmed(realm.where(StandBinding.class));
    }

    // ============================================================================================
    //  TRANSACTIONS
    // ============================================================================================

    /**
     * Handles unconfirmed StandBindings. Removes the data source from unconfirmed entries and deletes those without
     * any source left; returns unmanaged copies of the deleted entries.
     */
    public List<StandBinding> handleUnconfirmed(RealmQuery<StandBinding> query) {
        // Without a source there is nothing to strip, so the call fails before anything is
        // written.
        if (dataSource == null) throw new DataException("handleUnconfirmedData needs a data source");

        // The callback fills this list with unmanaged copies of the bindings it deletes.
        final List<StandBinding> unconfirmed = new ArrayList<>();

        Realm.Transaction transaction = UnconfirmedStandsCallback.create(this, query, unconfirmed);
        if (realm.isInTransaction()) transaction.execute(realm);
        else realm.executeTransaction(transaction);

        return unconfirmed;
    }

    /**
     * A null collection is ignored. An empty one still runs a transaction that writes nothing.
     */
    public void saveAll(Collection<StandBinding> stands) {
        if (stands == null) return;

        Realm.Transaction transaction = SaveAllStandsCallback.create(this, stands);
        if (realm.isInTransaction()) transaction.execute(realm);
        else realm.executeTransaction(transaction);
    }

    void validateStands(Collection<StandBinding> stands) {
        for (StandBinding stand : stands) {
            // The id is generated first, so the error below can name the binding. It also gives
            // copyToRealmOrUpdate a primary key to match existing rows.
            generateRealmId(stand);

            // Example: with no manager source, a binding whose index is 0 throws, while one that
            // already carries a source passes and addSource leaves it unchanged.
            if (dataSource == null && getSources(stand).isEmpty())
                throw new DataException("there is no data source specified for the given StandBinding: " + stand.getId());

            addSource(stand, dataSource);
            // Each saved binding ends up confirmed, so a later handleUnconfirmed keeps it.
            stand.setConfirmed(true);
        }
    }

    /**
     * Removes the source type from a stand binding.
     */
    final void removeSource(StandBinding standBinding, ContentType source) {
        // Null arguments are ignored, and removing a source the binding lacks writes back the same
        // mask.
        if (standBinding != null && source != null) {
            EnumSet<ContentType> contentTypes = getSources(standBinding);
            contentTypes.remove(source);
            setSources(standBinding, contentTypes);
        }
    }

    /**
     * Set confirmed field of all StandBindings.
     */
    public void setAllConfirmed(boolean enabled) {
        setConfirmedFor(enabled, realm.where(StandBinding.class));
    }

    /**
     * Set confirmed field of all StandBindings in the query
     */
    public void setConfirmedFor(boolean enabled, RealmQuery<StandBinding> query) {
        Realm.Transaction transaction = SetAllConfirmedForCallback.create(this, query, enabled);
        if (realm.isInTransaction()) transaction.execute(realm);
        else realm.executeTransaction(transaction);
    }

    // stores the given content types in the index field (overwrites the previous value)
    public void setSources(StandBinding stand, EnumSet<ContentType> sources) {
        Realm.Transaction transaction = SetStandSourcesCallback.create(stand, sources);
        if (realm.isInTransaction()) transaction.execute(realm);
        else realm.executeTransaction(transaction);
    }
}
