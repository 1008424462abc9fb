/*
 * Keeps Category records in a Realm, each tagged with the set of content types that supplied it,
 * and manages a confirmed flag on them. The builder fixes the Realm and the manager's data source.
 * Saves derive each id from title and subtitle, merge that source into the category's set and mark
 * it confirmed. setConfirmedWhere can clear the flag for a source, finds and saves confirm entries
 * again, and handleUnconfirmedData then strips the source from the rest and deletes those left
 * with none. Every write joins an open transaction or runs in its own.
 */
package de.elmenex.messeapp.core.realm.category;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.core.errors.SyncException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.StringHasher;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class CategoryManager implements Repository {

    private Realm realm;
    /**
     * True only when build() opened the Realm itself. close() then closes it, while a Realm passed
     * in through realm(...) stays open for whoever supplied it.
     */
    private boolean ownsRealm;

    /**
     * Source merged into saved categories and removed by handleUnconfirmedData; it also limits
     * setConfirmedWhere. Null is accepted on save only when each category already has a source.
     */
    ContentType dataSource;

    private CategoryManager() {

    }

    /**
     * Overwrites any existing id with the MD5 of title followed by subtitle, so two categories
     * with equal text share one row and a save updates instead of inserting. A null title or
     * subtitle enters the hash as the text "null".
     */
    public void assignId(Category category) {
        String input = category.getTitle() + category.getSubtitle();

        category.setRealmId(StringHasher.md5(input));
    }

    public EnumSet<ContentType> getDataSources(Category category) {
        return ContentType.fromFlags(category.getDataSources());
    }

    /**
     * Will find any entries that haven't been confirmed. All found entries will be
     * removed from the current entities data sources. Entities that have been left with no data sources after
     * this process will be deleted.
     * @return The list of deleted entries.
     */
    public List<Category> handleAllUnconfirmedData() {
        return handleUnconfirmedData(realm.where(Category.class));
    }

    /**
     * Same as {@link #handleAllUnconfirmedData()}, but with a custom query.
     * @param query The query that yields the results that will be handled.
     * @return The list of deleted entries.
     */
    public List<Category> handleUnconfirmedData(RealmQuery<Category> query) {
        // Checked before any query or write, so no entry is touched when it fails.
        if(dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        List<Category> retVal = new ArrayList<>();

        Realm.Transaction transaction = HandleUnconfirmedTransaction.create(this, query, retVal);

        // Inside a caller's transaction the deletions become part of it and are committed or
        // rolled back with it.
        if(realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return retVal;
    }

    public static CategoryManagerBuilder builder() {
        return new CategoryManagerBuilder();
    }

    public void saveCategories(Collection<Category> categories) {
        if(categories == null) {
            return;
        }

        Realm.Transaction transaction = SaveCategoriesTransaction.create(this, categories);

        if(realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Returns the managed copies made by copyToRealmOrUpdate. A transaction is opened only if none is
     * running, and only that one is committed or cancelled here. A caller's transaction is left
     * for the caller to finish.
     */
    @Contract("null -> null")
    public List<Category> saveAndCopy(Collection<Category> categories) {
        if(categories == null) {
            return null;
        }

        boolean beganTransaction = false;

        // Opening the transaction before prepareForSave makes its nested setDataSources calls run
        // inline instead of starting transactions of their own.
        if(!realm.isInTransaction()) {
            beganTransaction = true;

            realm.beginTransaction();
        }

        try {
            prepareForSave(categories);

            List<Category> persistedCategories = realm.copyToRealmOrUpdate(categories);

            if(beganTransaction) {
                realm.commitTransaction();
            }

            return persistedCategories;

        } catch(Throwable t) {
            // Cancels only a transaction this call began and that is still open, then rethrows the
            // original error.
            if(beganTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw t;
        }
    }

    public void saveCategory(Category category) {
        // A null category maps to a null collection, which saveCategories ignores.
        saveCategories(category == null ? null : Collections.singleton(category));
    }

    @Contract("null -> null")
    public Category saveAndCopyCategory(Category category) {
        List<Category> categories = category == null ? null : saveAndCopy(Collections.singleton(category));

        // A null category yields null without saving. An empty
        // result is also mapped to null.
        return (categories == null || categories.isEmpty()) ? null : categories.get(0);
    }

    /**
     * Ids are assigned before the source check, so a category that fails it already carries its
     * new id. Example: a category holding {A} saved with source B ends with {A, B} and confirmed
     * set through setEnabled.
     */
    void prepareForSave(Collection<Category> categories) {
        for (Category category : categories) {
            assignId(category);

            if (dataSource == null && getDataSources(category).isEmpty()) {
                throw new DataException("there is no data source specified for the given Category: " + category.getId());
            }

            addDataSource(category, dataSource);

            // setEnabled is the same call SetCategoryConfirmedTransaction uses for the confirmed
            // flag.
            category.setEnabled(true);
        }
    }

    /**
     * A category found here is also marked confirmed, through findOrCreateCategory.
     */
    public Category findCategory(String id, Predicate<? super Category> predicate) {
        return findOrCreateCategory(id, predicate, false);
    }

    /**
     * Matches on categoryId, not on the primary key, and narrows the hits with the predicate
     * synchronously through blockingGet. No hit with orCreate saves a new category holding only
     * that categoryId, which needs a manager source or DataException follows. No hit otherwise
     * gives null, two or more hits throw SyncException, and exactly one is confirmed and returned.
     */
    public Category findOrCreateCategory(String id, Predicate<? super Category> predicate, boolean orCreate) {
        List<Category> data = Observable.fromIterable(realm.where(Category.class).equalTo("categoryId", id).findAll())
                .filter(predicate)
                .toList()
                .blockingGet();

        Category retVal;

        if(data.isEmpty() && orCreate) {
            retVal = new Category();

            retVal.setCategoryId(id);

            retVal = saveAndCopyCategory(retVal);

        } else if(data.isEmpty()) {
            retVal = null;

        } else if(data.size() > 1) {
            throw new SyncException("the provided filter was too unspecific, " + data.size() + " results found in realm");

        } else {
            retVal = data.get(0);

            setConfirmed(retVal, true);
        }

        return retVal;
    }

    /**
     * Read-modify-write of the flag set; a no-op when either argument is null.
     */
    private void addDataSource(Category category, ContentType source) {
        if (category == null || source == null) {
            return;
        }

        EnumSet<ContentType> sources = getDataSources(category);

        sources.add(source);

        setDataSources(category, sources);
    }

    /**
     * Called for each unconfirmed category by HandleUnconfirmedTransaction. Example: {A, B} minus
     * B leaves {A}, while {B} minus B leaves an empty set, which marks the category for deletion.
     */
    final void removeDataSource(Category category, ContentType source) {
        if (category == null || source == null) {
            return;
        }

        EnumSet<ContentType> sources = getDataSources(category);

        sources.remove(source);

        setDataSources(category, sources);
    }

    private void setConfirmed(final Category category, final boolean confirmed) {
        Realm.Transaction transaction = SetCategoryConfirmedTransaction.create(category, confirmed);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setDataSources(Category category, EnumSet<ContentType> sources) {
        Realm.Transaction transaction = SetCategoryDataSourcesTransaction.create(category, sources);
        if(realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Changes only categories whose sources include the manager's source, or all of them when it
     * has none.
     */
    public void setAllConfirmed(boolean flag) {
        setConfirmedWhere(flag, realm.where(Category.class));
    }

    public void setConfirmedWhere(final boolean flag, final RealmQuery<Category> query) {
        final CategoryManager manager = this;

        Realm.Transaction transaction = SetConfirmedWhereTransaction.create(manager, query, flag);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
    }

    public static final class CategoryManagerBuilder implements RepositoryBuilder {
        private CategoryManager manager = new CategoryManager();

        private CategoryManagerBuilder() {

        }

        /**
         * Throws ClassCastException for a dependency that is not a Realm.
         */
        @Override
        public RepositoryBuilder realm(Object dependency) {
            return realm((Realm) dependency);
        }

        public Repository buildRepository() {
            return build();
        }

        public CategoryManagerBuilder realm(Realm realm) {
            manager.realm = realm;

            return this;
        }

        public CategoryManagerBuilder contentType(ContentType dataSource) {
            manager.dataSource = dataSource;

            return this;
        }

        /**
         * The builder holds one manager, so repeated build calls return the same instance; a Realm
         * is opened from the app configuration only when none was supplied.
         */
        public CategoryManager build() {
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                manager.ownsRealm = true;
            }

            return manager;
        }
    }

}
