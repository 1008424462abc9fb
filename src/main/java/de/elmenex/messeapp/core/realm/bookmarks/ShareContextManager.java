package de.elmenex.messeapp.core.realm.bookmarks;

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
 * Repository for ShareContext rows in one Realm. Every write joins an open transaction or opens
 * its own. dataSource is the ContentType added on save and stripped from unconfirmed rows.
 */
public final class ShareContextManager implements Repository {
    private Realm realm;
    /**
     * True only when build() opened the Realm. A Realm passed in through realm(...) is never closed
     * here.
     */
    private boolean ownsRealm;

    ContentType dataSource;

    private ShareContextManager() {

    }

    public static ShareContextManagerBuilder builder() {
        return new ShareContextManagerBuilder();
    }

    @Override
    public void close() {
        if(ownsRealm) {
            realm.close();
        }
    }

    private void addDataSource(ShareContext context, ContentType source) {
        if(context == null || source == null) {
            return;
        }

        EnumSet<ContentType> dataSources = getDataSources(context);

        dataSources.add(source);

        setDataSources(context, dataSources);
    }

    /**
     * Sources are parsed from c(), which returns the order field. Callers that change the set
     * write it back through setDataSources.
     */
    public EnumSet<ContentType> getDataSources(ShareContext context) {
        return ContentType.fromFlags(context.c());
    }

    /**
     * Will find any entries that haven't been confirmed. All found entries will be
     * removed from the current entities data sources. Entities that have been left with no data sources after
     * this process will be deleted.
     * @return The list of deleted entries.
     */
    public List<ShareContext> handleAllUnconfirmedData() {
        return handleUnconfirmedData(realm.where(ShareContext.class));
    }

    /**
     * Same as {@link #handleAllUnconfirmedData()}, but with a custom query.
     * @param query The query that yields the results that will be handled.
     * @return The list of deleted entries.
     */
    public List<ShareContext> handleUnconfirmedData(RealmQuery<ShareContext> query) {
        // A data source is required because removing this manager's source is what decides which
        // rows get deleted.
        if(dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        List<ShareContext> results = new ArrayList<>();

        Realm.Transaction transaction = ListFillCallback.create(this, query, results);

        // Realm rejects executeTransaction while a transaction is open on the same thread. Inside
        // a caller's transaction the work runs directly and commits or rolls back with it.
        if(realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return results;
    }

    public void save(ShareContext context) {
        saveShareContexts(Collections.singleton(context));
    }

    /**
     * A null collection is ignored. One rejected context stops the whole batch.
     */
    public void saveShareContexts(Collection<ShareContext> contexts) {
        if(contexts == null) {
            return;
        }

        Realm.Transaction transaction = CollectionDeleteCallback.create(this, contexts);

        if(realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Returns the managed copies. Only a transaction begun here is committed or cancelled here, so
     * a caller's transaction is left for the caller.
     */
    @Contract("null -> null")
    public List<ShareContext> saveAndCopy(Collection<ShareContext> contexts) {
        if(contexts == null) {
            return null;
        }

        boolean beganTransaction = false;

        if(!realm.isInTransaction()) {
            beganTransaction = true;

            realm.beginTransaction();
        }

        try {
            prepareForSave(contexts);

            List<ShareContext> persistedCategories = realm.copyToRealmOrUpdate(contexts);

            if(beganTransaction) {
                realm.commitTransaction();
            }

            return persistedCategories;

        } catch(Throwable t) {
            // Checked again because the failure may come after the transaction has already ended.
            if(beganTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            // Precise rethrow: only unchecked exceptions or errors reach here, so no throws clause
            // is needed.
            throw t;
        }
    }

    @Contract("null -> null")
    public ShareContext saveAndCopyShareContext(ShareContext articleContext) {
        List<ShareContext> contexts = articleContext == null ? null : saveAndCopy(Collections.singleton(articleContext));

        return (contexts == null || contexts.isEmpty()) ? null : contexts.get(0);
    }

    /**
     * Runs inside the surrounding transaction. A context with no manager source and no stored
     * source raises DataException, and earlier contexts have already been changed.
     */
    void prepareForSave(Collection<ShareContext> contexts) {
        for (ShareContext context : contexts) {
            if (dataSource == null && getDataSources(context).isEmpty()) {
                throw new DataException("there is no data source specified for the given ShareContext: " + context.getId());
            }

            addDataSource(context, dataSource);

            // a(true) sets the confirmed field, so saved rows are skipped by the next
            // handleUnconfirmedData pass.
            context.a(true);
        }
    }

    public ShareContext findById(String id) {
        return findOrCreateShareContext(id, false);
    }

    /**
     * An existing match is marked confirmed and returned. A missing one returns null, or with
     * orCreate a newly saved context.
     */
    public ShareContext findOrCreateShareContext(String id, boolean orCreate) {

        // Takes the first row with this realmId, so further rows with the same id are not
        // reported.
        ShareContext retVal = realm.where(ShareContext.class).equalTo("realmId", id).findFirst();

        if(retVal == null && orCreate) {
            retVal = new ShareContext();

            // The new context's realmId is the given id; no hash is assigned here.
            retVal.a(id);

            // Returns the managed copy, not the detached object built above.
            retVal = saveAndCopyShareContext(retVal);

        } else if(retVal != null) {
            setConfirmed(retVal, true);
        }

        return retVal;
    }

    final void removeDataSource(ShareContext context, ContentType source) {
        if(context == null || source == null) {
            return;
        }

        EnumSet<ContentType> dataSources = getDataSources(context);

        dataSources.remove(source);

        setDataSources(context, dataSources);
    }

    /**
     * FlagUpdateCallback writes the value to the confirmed field.
     */
    private void setConfirmed(final ShareContext context, final boolean confirmed) {
        Realm.Transaction transaction = FlagUpdateCallback.create(context, confirmed);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Loops over all entries in the database and sets the <b>confirmed</b> flag to the given value.
     * @param flag Whether all entries have been confirmed after this operation.
     */
    public void setAllConfirmed(boolean flag) {
        setConfirmedWhere(flag, realm.where(ShareContext.class));
    }

    /**
     * Sets the flag on the object from the given query.<br>
     * The transaction will honor the <b>dataSource</b> value.
     * @param flag The flag to set.
     * @param query The query whose results should be altered.
     */
    public void setConfirmedWhere(final boolean flag, final RealmQuery<ShareContext> query) {
        final ShareContextManager manager = this;

        Realm.Transaction transaction = ResultsFlagCallback.create(manager, query, flag);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Will set the contents of the given context's <b>dataSource</b> property.
     * @param context The context whose <b>dataSource</b> should be altered.
     */
    public void setDataSources(ShareContext context, EnumSet<ContentType> dataSources) {
        Realm.Transaction transaction = EnumSetUpdateCallback.create(context, dataSources);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public static final class ShareContextManagerBuilder implements RepositoryBuilder {
        private ShareContextManager manager = new ShareContextManager();

        private ShareContextManagerBuilder() {

        }

        @Override
        public RepositoryBuilder realm(Object dependency) {
            return realm((Realm) dependency);
        }

        public Repository buildRepository() {
            return build();
        }

        public ShareContextManagerBuilder realm(Realm realm) {
            manager.realm = realm;

            return this;
        }

        public ShareContextManagerBuilder contentType(ContentType dataSource) {
            manager.dataSource = dataSource;

            return this;
        }

        /**
         * Without a supplied Realm, one is opened from the app configuration and owned by the
         * manager until close().
         */
        public ShareContextManager build() {
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                manager.ownsRealm = true;
            }

            return manager;
        }
    }
}
