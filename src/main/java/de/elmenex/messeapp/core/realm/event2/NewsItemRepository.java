/*
 * Keeps EventRecord items in a main Realm and RelationRecord cache entries in a second Realm, and
 * tracks for each item a set of ContentType sources packed into flags. Item writes go through the
 * package's Realm.Transaction classes: they run directly when the Realm is already in a
 * transaction and through executeTransaction otherwise, so a caller can group several calls.
 * copyItems and findOrCreateCacheEntry instead begin and commit their own transaction, and only
 * when none is open. Saving adds dataSource to each item, and handleUnconfirmedItems removes it
 * from unconfirmed matches and deletes items left with no source.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;
import io.realm.RealmQuery;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.EntityData;
import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.common.data.repository.ManagedResource;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.common.data.repository.RepositoryFactory;
import de.elmenex.core.errors.DataException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class NewsItemRepository implements Repository, ManagedResource {
    private Realm realm;
    /**
     * True only when build() opened realm itself, so close() never closes a Realm the caller
     * passed in.
     */
    private boolean ownsRealm;

    private Realm cacheRealm;
    private boolean ownsCacheRealm;

    /**
     * Source added to items on save and removed by handleUnconfirmedItems. It is package-private
     * so the transaction classes can read it, and it is null when the builder never set it.
     */
    ContentType dataSource;


    //region static builder shortcuts

    private NewsItemRepository() {
    }

    public static NewsItemBuilder builder() {
        return new NewsItemBuilder();
    }

    //endregion

    @Override
    public void close() {
        if (ownsRealm) realm.close();
        if (ownsCacheRealm) cacheRealm.close();
    }

    /**
     * A null item or source does nothing. Otherwise the flags are decoded into a set, source is
     * added, and the set is written back through setSources.
     */
    private void addSource(EventRecord item, ContentType source) {
        if ((item != null) && (source != null)) {
            EnumSet<ContentType> sources = getSources(item);
            sources.add(source);

            setSources(item, sources);
        }
    }

    /**
     * Uses one shared transaction instance, run directly when realm.isInTransaction() is true and through
     * realm.executeTransaction(transaction) otherwise.
     */
    public void deleteInvalidItems() {
        final Realm.Transaction transaction = DeleteInvalidItemsTransaction.getInstance();

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Decodes the value of item.c() with ContentType.fromFlags; addSource and removeSource change
     * this set and store it again through setSources.
     */
    public EnumSet<ContentType> getSources(EventRecord item) {
        return ContentType.fromFlags(item.c());
    }

    /**
     * Returns the cache entry for this item id and inserts one into cacheRealm when none exists,
     * so repeated calls with the same id give the same stored record.
     */
    public RelationRecord findOrCreateCacheEntry(String itemRealmId) {
        boolean insideTransaction = false;

        if (!cacheRealm.isInTransaction()) {
            insideTransaction = true;
            cacheRealm.beginTransaction();
        }

        try {
            // Example: itemRealmId "42" gives the key "NEWS_ITEM/42", while the plain id is stored
            // separately as the related entity id.
            final String realmId = UserContentType.NEWS_ITEM.name() + '/' + itemRealmId;

            RelationRecord record = cacheRealm.where(RelationRecord.class)
                    .equalTo("realmId", realmId)
                    .findFirst();

            if (record == null) {
                record = new RelationRecord();
                record.setRealmId(realmId);
                record.setType(UserContentType.NEWS_ITEM);
                record.setRelatedEntityRealmId(itemRealmId);

                record = cacheRealm.copyToRealm(record);
            }

            // commitTransaction() only runs when this method made the beginTransaction() call, so a caller's own open unit of
            // work is left for the caller to finish.
            if (insideTransaction) {
                cacheRealm.commitTransaction();
            }

            return record;

        } catch (Throwable e) {
            // Rolls back only a transaction this method began, and only if it is still open, then
            // rethrows the original error.
            if (insideTransaction && cacheRealm.isInTransaction()) {
                cacheRealm.cancelTransaction();
            }
            throw e;
        }
    }

    public RelationRecord getCacheEntry(EventRecord item) {
        return findOrCreateCacheEntry(item.b());
    }

    public Realm getCacheRealm() {
        return cacheRealm;
    }

//region managing unconfirmed items

    public List<EventRecord> handleAllUnconfirmed() {
        return handleUnconfirmedItems(realm.where(EventRecord.class));
    }

    /**
     * Throws DataException when no dataSource is set. Otherwise it returns detached copies of the
     * items deleted because this source was their last one; an empty list means nothing was
     * deleted.
     */
    public List<EventRecord> handleUnconfirmedItems(RealmQuery<EventRecord> results) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        List<EventRecord> unconfirmedDeletedItems = new ArrayList<>();
        final Realm.Transaction transaction =
                CollectUnconfirmedItemsTransaction.create(this, results, unconfirmedDeletedItems);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return unconfirmedDeletedItems;
    }

//endregion

//region item CRUD logic

    public void saveItems(Collection<EventRecord> items) {
        // A null collection is ignored. A DataException from prepareItems propagates, and when
        // executeTransaction ran the write, nothing is stored.
        if (items != null) {
            final Realm.Transaction transaction = SaveItemsTransaction.create(this, items);

            if (realm.isInTransaction()) {
                transaction.execute(realm);
            } else {
                realm.executeTransaction(transaction);
            }
        }
    }

    public void saveItem(EventRecord item) {
        saveItems(Collections.singleton(item));
    }

    /**
     * A null argument gives null. Any other collection gets the data source added to each item and
     * a(true) called on it before realm.copyToRealmOrUpdate(items).
     */
    @Contract("null -> null")
    public List<EventRecord> copyItems(Collection<EventRecord> items) {
        if (items == null) {
            return null;
        } else {
            // Set only when this method begins the transaction, so a caller's open transaction is
            // neither committed nor cancelled here.
            boolean insiteTransaction = false;

            if (!realm.isInTransaction()) {
                insiteTransaction = true;
                realm.beginTransaction();
            }

            try {
                prepareItems(items);
                // copyToRealmOrUpdate replaces a stored item with the same primary key instead of
                // failing, and returns managed copies that the caller uses in place of the
                // unmanaged inputs.
                List<EventRecord> copiedItems = realm.copyToRealmOrUpdate(items);

                if (insiteTransaction) {
                    realm.commitTransaction();
                }

                return copiedItems;
            } catch (Throwable e) {
                if (insiteTransaction && realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                throw e;
            }
        }
    }

    @Contract("null -> null")
    public EventRecord copyItem(EventRecord item) {
        List<EventRecord> copiedItems = (item != null) ? copyItems(Collections.singleton(item)) : null;

        return ((copiedItems != null) && !copiedItems.isEmpty()) ? copiedItems.get(0) : null;
    }

    void prepareItems(Collection<EventRecord> items) {
        for (EventRecord item : items) {
            // Each item must end up with at least one source. Example: with dataSource null, an
            // item with empty flags throws, and one whose flags hold B passes unchanged. With
            // dataSource A, empty flags end as {A}.
            if ((dataSource == null) && getSources(item).isEmpty()) {
                throw new DataException("there is no data source specified for the given NewsItem: " + item.getId());
            }

            addSource(item, dataSource);
            item.a(true);
        }
    }

//endregion


    public EventRecord findItem(String realmId) {
        return findOrCreateItem(realmId, false);
    }

    /**
     * Looks the item up by realmId. When found, it goes through setItemConfirmed(true). When
     * missing and create is true, a new item is inserted through copyItem. When missing and create
     * is false, the result is null.
     */
    public EventRecord findOrCreateItem(String realmId, boolean create) {
        EventRecord item = realm.where(EventRecord.class)
                .equalTo("realmId", realmId)
                .findFirst();

        if ((item == null) && create) {
            item = new EventRecord();
            // copyItem runs prepareItems, so creating needs a dataSource unless the fresh item
            // already has flags; the managed copy it returns replaces the unmanaged object.
            item.a(realmId);

            item = copyItem(item);

        } else if (item != null) {
            setItemConfirmed(item, true);
        }

        return item;
    }

    final void removeSource(EventRecord item, ContentType source) {
        if ((item != null) && (source != null)) {
            EnumSet<ContentType> sources = getSources(item);
            sources.remove(source);

            setSources(item, sources);
        }
    }

    private void setItemConfirmed(EventRecord item, boolean value) {
        final Realm.Transaction transaction = ConfirmItemTransaction.create(item, value);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setAllConfirmed(boolean value) {
        setConfirmed(value, realm.where(EventRecord.class));
    }

    public void setConfirmed(boolean value, RealmQuery<EventRecord> items) {
        final Realm.Transaction transaction = ConfirmItemsTransaction.create(this, items, value);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Encodes the set into flags on the item through UpdateItemSourcesTransaction and joins an
     * open transaction when there is one.
     */
    public void setSources(EventRecord item, EnumSet<ContentType> sources) {
        final Realm.Transaction transaction = UpdateItemSourcesTransaction.create(item, sources);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    @Override
    public EntityData get(Identifiable entity) {
        return getCacheEntry((EventRecord) entity);
    }

    public static final class NewsItemBuilder implements RepositoryFactory {
        /**
         * Each builder fills one repository instance, so calling build() twice returns the same
         * object.
         */
        private NewsItemRepository repository = new NewsItemRepository();

        public NewsItemBuilder realm(Realm realm) {
            repository.realm = realm;
            return this;
        }

        public NewsItemBuilder secondaryRealm(Realm realm) {
            repository.cacheRealm = realm;
            return this;
        }

        public NewsItemBuilder contentType(ContentType source) {
            repository.dataSource = source;
            return this;
        }

        /**
         * Each Realm not supplied is opened from AppContext's configurations and marked as owned
         * so that close() releases it. The main Realm and the cache Realm use different
         * configurations.
         */
        public NewsItemRepository build() {
            if (repository.realm == null) {
                repository.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                repository.ownsRealm = true;
            }

            if (repository.cacheRealm == null) {
                repository.cacheRealm = Realm.getInstance(AppContext.getInstance().getUserRealmConfiguration());
                repository.ownsCacheRealm = true;
            }

            return repository;
        }

        public Repository create() {
            return build();
        }

        private NewsItemBuilder() {
        }

        @Override
        public RepositoryBuilder realm(Object realm) {
            return realm((Realm) realm);
        }

        @Override
        public RepositoryBuilder secondaryRealm(Object realm) {
            return secondaryRealm((Realm) realm);
        }
    }
}
