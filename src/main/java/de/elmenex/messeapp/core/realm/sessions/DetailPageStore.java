package de.elmenex.messeapp.core.realm.sessions;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.core.errors.SyncException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.StringHasher;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Repository for DetailPage, bound to one ContentType (dataSource). Saving adds that source to a
 * page and marks it confirmed. handleUnconfirmed removes the source from unconfirmed pages and
 * deletes those left with none.
 */
public final class DetailPageStore implements Repository {
    private Realm realm;
    private boolean ownsRealm = false;
    ContentType dataSource;

    private DetailPageStore() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Closes only a realm that build() opened; one passed through realm(...) stays open for its
     * owner.
     */
    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
    }

    /**
     * add this datasource to sources
     *
     * @param dataSource the ContentType which introduced the DetailPage
     */
    private void addSource(DetailPage entity, ContentType dataSource) {
        // A null page or source is a no-op. Otherwise the source set is read from flags, extended
        // and written back through setSources.
        if (entity == null || dataSource == null) {
            return;
        }
        EnumSet<ContentType> sources = getSources(entity);
        sources.add(dataSource);
        setSources(entity, sources);
    }

    /**
     * entityId = hash(realmId + typeName). For example, realmId "42" with CUSTOM_ENTITY hashes
     * "42CUSTOM_ENTITY". A null part joins as the text "null", so an untyped page hashes "42null".
     * Changing either field changes the id.
     */
    public void assignEntityId(final DetailPage entity) {
        entity.a(StringHasher.md5(entity.i() + entity.j_()));
    }

    public EnumSet<ContentType> getSources(final DetailPage entity) {
        return ContentType.fromFlags(entity.e());
    }

    /**
     * Returns only the pages that handleUnconfirmed deletes across all pages, not every stored
     * page.
     */
    public List<DetailPage> handleAllUnconfirmedData() {
        return handleUnconfirmed(
                realm.where(DetailPage.class)
        );
    }

    /**
     * Needs a data source. Each unconfirmed page in query loses this store's source. Pages left
     * with no source are deleted and returned as copies. Pages still held by another source stay
     * stored.
     */
    public List<DetailPage> handleUnconfirmed(final RealmQuery<DetailPage> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        final List<DetailPage> results = new ArrayList<>();
        final Realm.Transaction transaction = UnconfirmedTransaction.create(this, query, results);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
        return results;
    }

    /**
     * Null is ignored. An empty collection still runs the transaction, with nothing to prepare.
     */
    public void saveAll(final Collection<DetailPage> entities) {
        if (entities == null) {
            return;
        }
        final Realm.Transaction transaction = SaveTransaction.create(this, entities);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void saveOne(final DetailPage entity) {
        saveAll(Collections.singleton(entity));
    }

    @Contract("null -> null")
    public List<DetailPage> saveAndReturn(final Collection<DetailPage> entities) {
        if (entities == null) {
            return null;
        }
        // True only when this call ran realm.beginTransaction itself. Only then does it run realm.commitTransaction on success or
        // realm.cancelTransaction on failure; otherwise both are left to the caller.
        boolean transactionInitialized = false;
        if (!realm.isInTransaction()) {
            transactionInitialized = true;
            realm.beginTransaction();
        }
        try {
            prepareAll(entities);
            final List<DetailPage> saved = realm.copyToRealmOrUpdate(entities);
            if (transactionInitialized) {
                realm.commitTransaction();
            }
            return saved;
        } catch (Throwable e) {
            if (transactionInitialized && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            // The original throwable propagates after realm.cancelTransaction.
            throw e;
        }
    }

    @Contract("null -> null")
    public DetailPage saveAndReturnOne(final DetailPage entity) {
        final List<DetailPage> entities = saveAndReturn(Collections.singleton(entity));
        return (entities == null || entities.isEmpty()) ? null : entities.get(0);
    }

    /**
     * For each page, in order: derive entityId, require a source, add this store's source, set
     * confirmed. A page with no store source and no stored sources throws DataException, and pages
     * before it have already been changed.
     */
    void prepareAll(final Collection<DetailPage> entities) {
        for (final DetailPage entity : entities) {
            assignEntityId(entity);
            if (dataSource == null && getSources(entity).isEmpty()) { // there is no data source
                throw new DataException("there is no data source specified for the given DetailPage: " + entity.getId());
            }
            addSource(entity, dataSource);
            entity.a(true);
        }
    }

    /**
     * Never creates; returns null when nothing matches.
     */
    public DetailPage findById(final String entityId, final io.reactivex.functions.Predicate<DetailPage> filter) {
        return findOrCreateById(entityId, filter, false);
    }

    /**
     * Queries by entityId and passes the result through filter. With no match and createIfNeeded,
     * the new page gets the requested id as its realmId, and its entityId is computed from that
     * realmId and its null typeName. A page already stored under that entityId is returned instead
     * of being overwritten; otherwise the new page is saved. More than one match throws
     * SyncException. A single match or reused page is marked confirmed before it is returned.
     */
    public DetailPage findOrCreateById(final String entityId, final io.reactivex.functions.Predicate<DetailPage> filter, boolean createIfNeeded) {
        final List<DetailPage> filteredResults =
                io.reactivex.Observable.fromIterable(
                        realm.where(DetailPage.class)
                                .equalTo("entityId", entityId)
                                .findAll()
                )
                        .filter(filter)
                        .toList()
                        .blockingGet();
        final DetailPage entity;
        if (filteredResults.isEmpty() && createIfNeeded) {
            final DetailPage newEntity = new DetailPage();
            newEntity.d(entityId);
            assignEntityId(newEntity);
            final DetailPage stored = realm.where(DetailPage.class).equalTo("entityId", newEntity.getId()).findFirst();
            if (stored != null) {
                entity = stored;
                setConfirmed(entity, true);
            } else {
                entity = saveAndReturnOne(newEntity);
            }
        } else if (filteredResults.isEmpty()) {
            entity = null;
        } else if (filteredResults.size() > 1) {
            throw new SyncException("the provided filter was too unspecific, " + filteredResults.size() + " results found in realm");
        } else {
            entity = filteredResults.get(0);
            setConfirmed(entity, true);
        }
        return entity;
    }

    /**
     * remove this datasource from sources
     *
     * @param dataSource the ContentType which introduced the DetailPage
     */
    @SuppressWarnings("WeakerAccess")
    final void removeSource(DetailPage entity, ContentType dataSource) {
        if (entity == null || dataSource == null) {
            return;
        }
        // remove source
        EnumSet<ContentType> sources = getSources(entity);
        sources.remove(dataSource);
        setSources(entity, sources);
    }

    private void setConfirmed(final DetailPage entity, final boolean confirmed) {
        final Realm.Transaction transaction = ConfirmedTransaction.create(entity, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Sets confirmed on every page carrying this store's source, or on every page when the store
     * has no source.
     */
    public void setAllConfirmed(final boolean confirmed) {
        setConfirmedIn(confirmed, realm.where(DetailPage.class));
    }

    public void setConfirmedIn(final boolean confirmed, final RealmQuery<DetailPage> query) {
        final Realm.Transaction transaction = ConfirmAllTransaction.create(this, query, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setSources(final DetailPage entity, final EnumSet<ContentType> dataSources) {
        final Realm.Transaction transaction = FlagsTransaction.create(entity, dataSources);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * One store instance is reused, so repeated build() calls return the same store and later
     * with* calls change it.
     */
    public final static class Builder implements RepositoryBuilder {
        private DetailPageStore store = new DetailPageStore();

        private Builder() {
        }

        public Repository createRepository() {
            return build();
        }

        @Override
        public RepositoryBuilder realm(final Object realm) {
            return realm((Realm) realm);
        }

        public Builder realm(Realm realm) {
            store.realm = realm;
            return this;
        }

        public Builder contentType(ContentType dataSource) {
            store.dataSource = dataSource;
            return this;
        }

        /**
         * With no realm supplied, one is made via Realm.getInstance from the app's realm configuration and
         * marked owned so close() releases it.
         */
        public DetailPageStore build() {
            if (store.realm == null) {
                store.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                store.ownsRealm = true;
            }
            return store;
        }
    }
}
