/*
 * Reads and writes FlexNaviItems in a Realm, tagging each saved item with the repository's
 * ContentType and tracking a confirmed flag per item. Instances come from the Builder, which opens
 * its own Realm when none is passed and marks it owned so close() releases it. Each write is
 * packaged as a Realm.Transaction callback that runs directly when the Realm is already in a
 * transaction and through executeTransaction otherwise. Saving marks items confirmed,
 * setAllConfirmed can set or clear the flag, and collectUnconfirmed strips the type from
 * unconfirmed items and deletes those left untyped.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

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
 * the FlexNaviItemRepository is not immune to race conditions when invoked multiple times and the data is not yet
 * created: {@link #findByRealmId(String realmId, boolean create)} looks up and creates an item in separate steps.
 */
public final class FlexNaviItemRepository implements Repository {

    /**
     * Realm used by every read and write; set by the Builder.
     */
    private Realm realm;
    /**
     * True only when build() opened the Realm itself; close() closes it only then, leaving a
     * caller-supplied Realm open.
     */
    private boolean ownsRealm;
    /**
     * Package-private so the callbacks can read it. Null means no data source: collectUnconfirmed
     * rejects that, and setAllConfirmed then treats every item as matching.
     */
    ContentType filterType;

    private FlexNaviItemRepository() {
    }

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
     * Reads the flag set, adds the type and writes it back; a null item or type is ignored. Adding
     * a type already present leaves the set unchanged, so saving an item twice keeps a single
     * flag.
     */
    private void addType(FlexNaviItem item, ContentType type) {
        if (item != null && type != null) {
            EnumSet<ContentType> types = getTypes(item);
            types.add(type);
            setTypes(item, types);
        }
    }

    /**
     * Runs only the invalid-item cleanup, deleting items whose type name or title is null.
     */
    public void executeTransaction() {
        Realm.Transaction callback = DeleteInvalidItemsCallback.getInstance();
        // run directly inside an already open transaction, otherwise open one
        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }

    /**
     * retrieves the types stored on the given FlexNaviItem
     *
     * @param item the FlexNaviItem
     */
    public EnumSet<ContentType> getTypes(FlexNaviItem item) {
        // Decodes the stored value with ContentType.fromFlags; addType and removeType change the
        // result and write it back through setTypes.
        return ContentType.fromFlags(item.getContentTypeValue());
    }

    /**
     * Applies collectUnconfirmed to every FlexNaviItem in the Realm.
     */
    public List<FlexNaviItem> handleAllUnconfirmedData() {
        return collectUnconfirmed(realm.where(FlexNaviItem.class));
    }

    /**
     * removes the filter type from every unconfirmed item of the query. items left without any ContentType are
     * deleted and returned as detached copies.
     */
    public List<FlexNaviItem> collectUnconfirmed(RealmQuery<FlexNaviItem> query) {
        // Without a filter type there is nothing to remove, so the call fails before any
        // transaction starts.
        if (filterType == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        // The callback fills this list synchronously in both branches below, so it is complete
        // when returned.
        final List<FlexNaviItem> list = new ArrayList<>();
        Realm.Transaction callback = ConfirmUnconfirmedCallback.create(this, query, list);
        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
        return list;
    }

    public void save(FlexNaviItem item) {
        saveAll(Collections.singleton(item));
    }

    /**
     * A null collection is ignored; otherwise each item gets the filter type and confirmed=true
     * before copyToRealmOrUpdate, via CopyItemsCallback.
     */
    public void saveAll(Collection<FlexNaviItem> items) {
        if (items != null) {
            Realm.Transaction callback = CopyItemsCallback.create(this, items);
            if (realm.isInTransaction()) {
                callback.execute(realm);
            } else {
                realm.executeTransaction(callback);
            }
        }
    }

    /**
     * Static so CopyItemsCallback can reach the private prepareForSave. Preparation comes first so
     * the type and confirmed flag are stored with the copy.
     */
    static void prepareAndCopyToRealm(FlexNaviItemRepository repository, Collection<FlexNaviItem> items,
                                      Realm realm) {
        repository.prepareForSave(items);
        realm.copyToRealmOrUpdate(items);
    }

    @Contract("null -> null")
    public List<FlexNaviItem> saveItemsAndReturn(Collection<FlexNaviItem> items) {
        List<FlexNaviItem> mAppIds = null;
        if (items != null) {
            // Records whether this call opened the transaction, so it commits or cancels only its
            // own and leaves an outer transaction to its caller.
            boolean wrapInTransaction = !realm.isInTransaction();
            if (wrapInTransaction) {
                realm.beginTransaction();
            }
            try {
                prepareForSave(items);
                mAppIds = realm.copyToRealmOrUpdate(items);
                if (wrapInTransaction) {
                    realm.commitTransaction();
                }
            } catch (Throwable e) {
                // Any Throwable rolls back a transaction this call began, then is rethrown; the
                // isInTransaction check skips the cancel when no transaction is open any more.
                if (wrapInTransaction && realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                throw e;
            }
        }
        return mAppIds;
    }

    @Contract("null -> null")
    public FlexNaviItem saveAndReturn(FlexNaviItem item) {
        List<FlexNaviItem> mAppIds = item == null ? null : saveItemsAndReturn(Collections.singleton(item));
        // For a singleton input the first managed copy is the saved item; a null item or empty
        // result gives null.
        if (mAppIds != null && !mAppIds.isEmpty()) {
            return mAppIds.get(0);
        }
        return null;
    }

    private void prepareForSave(Collection<FlexNaviItem> items) {
        for (FlexNaviItem item : items) {
            // Fails only when neither the repository nor the item supplies a type. Example:
            // filterType null with empty item flags throws; filterType null with an already typed
            // item passes, and addType ignores the null type.
            if (filterType == null && getTypes(item).isEmpty()) {
                throw new DataException("there is no data source specified for the given FlexNaviItem: "
                        + item.getRealmId());
            }
            addType(item, filterType);
            item.setConfirmed(true);
        }
    }

    /**
     * A hit is marked confirmed in its own transaction. A miss with create=true saves a new item
     * holding only the id, which then gets the filter type and confirmed=true, and returns the
     * managed copy; a miss otherwise returns null.
     */
    public FlexNaviItem findByRealmId(String realmId, boolean create) {
        FlexNaviItem item = realm.where(FlexNaviItem.class).equalTo("realmId", realmId).findFirst();
        if (item == null && create) {
            FlexNaviItem result = new FlexNaviItem();
            result.setRealmId(realmId);
            item = saveAndReturn(result);
        } else if (item != null) {
            setConfirmed(item, true);
        }
        return item;
    }

    /**
     * Never creates, though a found item is still marked confirmed.
     */
    public FlexNaviItem findByRealmId(String realmId) {
        return findByRealmId(realmId, false);
    }

    /**
     * Package-private for ConfirmUnconfirmedCallback. Removing an absent type leaves the flags
     * unchanged, but setTypes still writes them.
     */
    final void removeType(FlexNaviItem item, ContentType type) {
        if (item != null && type != null) {
            EnumSet<ContentType> types = getTypes(item);
            types.remove(type);
            setTypes(item, types);
        }
    }

    private void setConfirmed(FlexNaviItem item, boolean confirmed) {
        Realm.Transaction callback = SetConfirmedCallback.create(item, confirmed);
        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }

    /**
     * Covers every item; when a filter type is set, only items carrying it are changed.
     */
    public void setAllConfirmed(boolean confirmed) {
        setAllConfirmed(confirmed, realm.where(FlexNaviItem.class));
    }

    /**
     * set confirmed property for all items for the given query and its filter property
     */
    public void setAllConfirmed(boolean confirmed, RealmQuery<FlexNaviItem> query) {
        Realm.Transaction callback = SetAllConfirmedCallback.create(this, query, confirmed);
        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }

    /**
     * Encodes the whole set onto the item through SetTypesCallback, replacing the stored value;
     * addType and removeType both end here.
     */
    public void setTypes(FlexNaviItem item, EnumSet<ContentType> types) {
        Realm.Transaction callback = SetTypesCallback.create(item, types);
        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }

    /**
     * Fills one instance step by step and build returns that same instance, so using the builder
     * after build changes the repository already handed out.
     */
    public static final class Builder implements RepositoryBuilder {

        private FlexNaviItemRepository instance = new FlexNaviItemRepository();

        private Builder() {
        }

        public Builder realm(Realm realm) {
            instance.realm = realm;
            return this;
        }

        /**
         * the {@link ContentType} of the data to be stored
         */
        public Builder contentType(ContentType type) {
            instance.filterType = type;
            return this;
        }

        public FlexNaviItemRepository build() {
            // No Realm given: one is opened from the app's configuration and marked owned so
            // close() closes it.
            if (instance.realm == null) {
                instance.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                instance.ownsRealm = true;
            }
            return instance;
        }

        public Repository buildRepository() {
            return build();
        }

        /**
         * Untyped overload from RepositoryBuilder; an argument that is not a Realm fails the cast
         * with ClassCastException.
         */
        @Override
        public RepositoryBuilder realm(Object o) {
            return realm((Realm) o);
        }
    }
}
