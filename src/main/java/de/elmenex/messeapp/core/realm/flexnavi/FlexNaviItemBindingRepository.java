package de.elmenex.messeapp.core.realm.flexnavi;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.StringHasher;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * <p>Data access layer for the {@link FlexNaviItemBinding} class.</p>
 */
public final class FlexNaviItemBindingRepository implements Repository {

    /**
     * Used by every method. It is either injected through the builder or obtained in build().
     */
    private Realm realm;
    /**
     * True only when build() obtained the realm itself, and close() acts only then.
     */
    private boolean ownsRealm;

    /**
     * The single ContentType this repository adds to and removes from bindings. Null is allowed
     * for saving bindings that already carry a flag.
     */
    ContentType dataSource;

    public static FlexNaviItemBindingRepositoryBuilder builder() {
        return new FlexNaviItemBindingRepositoryBuilder();
    }

    private FlexNaviItemBindingRepository() {
    }

    /**
     * Closes the {@link Realm} instance associated with this repository if the repository opened it.
     */
    @Override
    public void close() {
        // An injected realm is left open for whoever passed it in.
        if (ownsRealm) {
            realm.close();
        }
    }

    /**
     * <p>Adds the given content type flag to the given item binding.</p>
     *
     * @param fileBinding  the item to add the type to
     * @param type       the type to add
     */
    private void addFlag(FlexNaviItemBinding fileBinding, ContentType type) {
        if (fileBinding != null && type != null) {
            EnumSet<ContentType> flags = getFlags(fileBinding);
            flags.add(type);
            setFlags(fileBinding, flags);
        }
    }

    /**
     * <p>Replaces the content type flags for the given item binding in the database.</p>
     *
     * @param fileBinding   the item binding to replace the flags for
     * @param flags      the {@link ContentType} flags to replace
     */
    public void setFlags(FlexNaviItemBinding fileBinding, EnumSet<ContentType> flags) {
        // Flags are encoded into the binding's position field, and getFlags decodes them from
        // there.
        Realm.Transaction cb = DaoSetTypesCallback.create(fileBinding, flags);
        if (realm.isInTransaction()) {
            cb.execute(realm);
        } else {
            realm.executeTransaction(cb);
        }
    }

    /**
     * <p>Deletes all item bindings without child or parent.</p>
     */
    public void deleteInvalidBindings() {
        Realm.Transaction cb = DaoDeleteInvalidItemsCallback.getInstance();
        // When realm.isInTransaction() is true the body runs directly on this realm; otherwise it is handed to
        // realm.executeTransaction(cb). The body is the same either way.
        if (realm.isInTransaction()) {
            cb.execute(realm);
        } else {
            realm.executeTransaction(cb);
        }
    }

    /**
     * <p>Removes the given content type flag from the given item binding.</p>
     *
     * @param fileBinding  the item binding to remove the type from
     * @param type      the type to remove
     */
    final void removeFlag(FlexNaviItemBinding fileBinding, ContentType type) {
        if (fileBinding != null && type != null) {
            EnumSet<ContentType> flags = getFlags(fileBinding);
            flags.remove(type);
            setFlags(fileBinding, flags);
        }
    }

    /**
     * Computes the binding key of a {@link FlexNaviItemBinding} from its parent, child and weight.
     *
     * @param fileBinding the record to compute the key for
     */
    public void computeKey(FlexNaviItemBinding fileBinding) {
        // Parent and child must be non-null. Example: parent id "p1", child id "c7" and weight 3
        // give "p1c73" before hashing. Changing any of the three gives a different key and so a
        // different id.
        String key = fileBinding.getParent().getId() + fileBinding.getChild().getId() + fileBinding.getWeight();
        fileBinding.setBindingKey(StringHasher.md5(key));
    }

    /**
     * Reads the content types for the given item from the database.
     *
     * @param fileBinding    the item binding
     */
    public EnumSet<ContentType> getFlags(FlexNaviItemBinding fileBinding) {
        return ContentType.fromFlags(fileBinding.getPosition());
    }

    /**
     * Handles the unconfirmed data of all {@link FlexNaviItemBinding} objects.
     *
     * @return detached copies of the objects which were deleted
     */
    public List<FlexNaviItemBinding> handleAllUnconfirmedData() {
        // This writes data. It runs the unconfirmed pass over every binding, throws DataException
        // without a data source, and returns only the removed ones.
        return getUnconfirmed(realm.where(FlexNaviItemBinding.class));
    }

    /**
     * Removes the data source flag from all unconfirmed objects in the query and deletes
     * those which have no flag left.
     *
     * @param query a {@link RealmQuery} for objects
     * @return detached copies of the objects which were deleted
     */
    public List<FlexNaviItemBinding> getUnconfirmed(RealmQuery<FlexNaviItemBinding> query) {
        // Without a data source there is no flag to remove, so the pass is refused.
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        List<FlexNaviItemBinding> result = new ArrayList<>();
        Realm.Transaction cb = DaoConfirmUnconfirmedCallback.create(this, query, result);
        if (realm.isInTransaction()) {
            cb.execute(realm);
        } else {
            realm.executeTransaction(cb);
        }

        return result;
    }

    /**
     * Copies all given objects to the database.
     *
     * @param fileBindings collection of item bindings to copy to the database
     */
    public void saveAll(final Collection<FlexNaviItemBinding> fileBindings) {
        // A null collection is ignored without error.
        if (fileBindings != null) {

            Realm.Transaction cb = DaoCopyItemsCallback.create(this, fileBindings);
            if (realm.isInTransaction()) {
                cb.execute(realm);
            } else {
                realm.executeTransaction(cb);
            }
        }
    }

    /**
     * Saves the given item to the database.
     *
     * @param fileBinding the item binding to save to the database
     */
    public void save(FlexNaviItemBinding fileBinding) {
        saveAll(Collections.singleton(fileBinding));
    }

    /**
     * Prepares the given item bindings for saving: computes their keys, adds the data source flag
     * and marks them confirmed.
     *
     * @param query the item bindings to prepare
     */
    private void prepareForSave(Collection<FlexNaviItemBinding> query) {
        for (FlexNaviItemBinding fileBinding : query) {
            // Runs first and overwrites any key the caller set. A missing parent or child
            // therefore throws before the data source check.
            computeKey(fileBinding);

            // Without a data source, a binding can be saved only if it already carries a flag.
            if (dataSource == null && getFlags(fileBinding).isEmpty()) {
                throw new DataException("there is no data source specified for the given FlexNaviItemBinding: " + fileBinding.getId());
            }

            // With a null data source this adds nothing, because addFlag ignores a null type.
            addFlag(fileBinding, dataSource);
            // Marks the binding confirmed so a later unconfirmed pass keeps it.
            fileBinding.setConfirmed(true);
        }
    }

    /**
     * Sets the {@code confirmed} value on all item bindings of the data source, or on all of them
     * if there is no data source.
     *
     * @param confirmed whether the items should be marked confirmed
     */
    public void setAllConfirmed(boolean confirmed) {
        // With a data source only bindings flagged for it change; without one every binding does.
        setConfirmedIn(confirmed, realm.where(FlexNaviItemBinding.class));
    }

    /**
     * Sets the {@code confirmed} value on all items of the query which belong to the data source,
     * or on all of them if there is no data source.
     *
     * @param confirmed     desired {@code confirmed} value
     * @param query         {@link RealmQuery} of {@link FlexNaviItemBinding} objects
     */
    public void setConfirmedIn(boolean confirmed, RealmQuery<FlexNaviItemBinding> query) {
        Realm.Transaction cb = DaoSetAllConfirmedCallback.create(this, query, confirmed);
        if (realm.isInTransaction()) {
            cb.execute(realm);
        } else {
            realm.executeTransaction(cb);
        }
    }

    // Transaction bodies of the Dao*Callback transactions above.

    static void storeTypes(FlexNaviItemBinding fileBinding, EnumSet flags, Realm transactionRealm) {
        fileBinding.setPosition(ContentType.toFlags(flags));
    }

    static void deleteInvalidItems(Realm transactionRealm) {
        RealmQuery<FlexNaviItemBinding> query = transactionRealm.where(FlexNaviItemBinding.class);
        // "child" and "parent" must match the FlexNaviItemBinding field names.
        query.isNull("child");
        query.or()
            .isNull("parent");
        RealmResults<FlexNaviItemBinding> result = query.findAll();
        // Each match is logged by binding key before result.deleteAllFromRealm() is called on the results.
        for (FlexNaviItemBinding fileBinding : result) {
            Log.w("FlexNaviItemBinding", "deleting invalid entry: " + fileBinding.getBindingKey());
        }
        result.deleteAllFromRealm();
    }

    static void confirmUnconfirmedData(FlexNaviItemBindingRepository repository, RealmQuery query,
            List result, Realm transactionRealm) {
        // "confirmed" must match the FlexNaviItemBinding field name.
        RealmResults<FlexNaviItemBinding> unconfirmed = query.equalTo("confirmed", false).findAll();
        for (FlexNaviItemBinding fileBinding : unconfirmed) {
            repository.removeFlag(fileBinding, repository.dataSource);
            // Only bindings with no flag left go to the result and are deleted. Bindings still
            // flagged by another source are kept.
            if (repository.getFlags(fileBinding).isEmpty()) {
                // The result entry is taken before the binding is deleted.
                result.add(transactionRealm.copyFromRealm(fileBinding, 0));
                fileBinding.deleteFromRealm();
            }
        }
    }

    static void copyItems(FlexNaviItemBindingRepository repository, Collection fileBindings, Realm transactionRealm) {
        // Preparation runs in the same transaction body, so keys, flags and the confirmed
        // mark are set before transactionRealm.copyToRealmOrUpdate(fileBindings).
        repository.prepareForSave(fileBindings);
        transactionRealm.copyToRealmOrUpdate(fileBindings);
    }

    static void setAllConfirmedData(FlexNaviItemBindingRepository repository, RealmQuery query,
            boolean confirmed, Realm transactionRealm) {
        RealmResults<FlexNaviItemBinding> items = query.findAll();
        for (FlexNaviItemBinding fileBinding : items) {
            // Bindings not flagged for the data source keep their confirmed value, so one
            // source never changes another source's bindings.
            if (repository.dataSource != null && !repository.getFlags(fileBinding).contains(repository.dataSource)) {
                continue;
            }

            fileBinding.setConfirmed(confirmed);
        }
    }

    public static final class FlexNaviItemBindingRepositoryBuilder implements RepositoryBuilder<Realm> {

        private FlexNaviItemBindingRepository repository;

        private FlexNaviItemBindingRepositoryBuilder() {
            // One repository per builder, so every build() call returns this same instance.
            repository = new FlexNaviItemBindingRepository();
        }

        /**
         * Sets the Realm instance for the new repository.
         * <p>
         * If no Realm instance is set, the repository opens its own one and closes it on {@code close()}.
         *
         * @param realm the Realm instance
         *
         * @return the builder
         */
        public FlexNaviItemBindingRepositoryBuilder realm(Realm realm) {
            repository.realm = realm;
            return this;
        }

        /**
         * <p>Sets data source.</p>
         * <p>
         * <p>Note that you can only specify one data source as to keep confirmation strict.</p>
         *
         * @param dataSource the data source
         *
         * @return the builder
         */
        public FlexNaviItemBindingRepositoryBuilder contentType(ContentType dataSource) {
            repository.dataSource = dataSource;
            return this;
        }

        /**
         * Constructs the repository.
         *
         * @return the repository
         */
        @Override
        public FlexNaviItemBindingRepository build() {
            if (repository.realm == null) {
                // No realm was injected, so the repository obtains one from the app configuration
                // and takes ownership of it.
                repository.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                repository.ownsRealm = true;
            }
            return repository;
        }
    }
}
