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
 * Data access layer for the {@link FlexNaviFile} class.
 */
public final class FlexNaviFileRepository implements Repository {

    /**
     * Used by every method. It is either injected through the builder or obtained in build().
     */
    private Realm realm;
    /**
     * True only when build() obtained the realm itself, and close() acts only then.
     */
    private boolean ownsRealm;

    /**
     * The single ContentType this repository adds to and removes from files. Null is allowed for
     * reads, and for saving files that already carry a flag.
     */
    ContentType dataSource;

    public static FlexNaviFileRepositoryBuilder builder() {
        return new FlexNaviFileRepositoryBuilder();
    }

    private FlexNaviFileRepository() { }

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
     * Adds the given content type flag to the given item.
     *
     * @param file    the item to add the type to
     * @param type    the type to add
     */
    private void addFlag(FlexNaviFile file, ContentType type) {
        if (file != null && type != null) {
            EnumSet<ContentType> flags = getFlags(file);
            flags.add(type);
            setFlags(file, flags);
        }
    }

    /**
     * <p>Replaces the content type flags for the given item in the database.</p>
     *
     * @param file    the item to replace the flags for
     * @param flags   the {@link ContentType} flags to replace
     */
    public void setFlags(FlexNaviFile file, EnumSet<ContentType> flags) {
        Realm.Transaction cb = SetFileFlagsTransaction.create(file, flags);
        // Every write method uses this pattern. When realm.isInTransaction() is true the transaction body runs
        // directly on this realm; otherwise it is handed to realm.executeTransaction(cb). The body is the same
        // either way.
        if (realm.isInTransaction()) {
            cb.execute(realm);
        } else {
            realm.executeTransaction(cb);
        }
    }

    /**
     * Deletes all files without name or url.
     */
    public void deleteInvalidFiles() {
        Realm.Transaction cb = DeleteInvalidFilesTransaction.getInstance();
        if (realm.isInTransaction()) {
            cb.execute(realm);
        } else {
            realm.executeTransaction(cb);
        }
    }

    /**
     * Removes the given content type flag from the given item.
     *
     * @param file    the item to remove the type from
     * @param type    the type to remove
     */
    final void removeFlag(FlexNaviFile file, ContentType type) {
        if (file != null && type != null) {
            EnumSet<ContentType> flags = getFlags(file);
            flags.remove(type);
            setFlags(file, flags);
        }
    }

    /**
     * Reads the content types for the given file from the database.
     *
     * @param file    the {@link FlexNaviFile} to read the content types for
     */
    public EnumSet<ContentType> getFlags(FlexNaviFile file) {
        // Decodes the flags from the position field. addFlag and removeFlag change the returned
        // set and write it back through setFlags.
        return ContentType.fromFlags(file.getPosition());
    }

    /**
     * Handles the unconfirmed data of all {@link FlexNaviFile} objects.
     *
     * @return detached copies of the objects which were deleted
     */
    public List<FlexNaviFile> handleAllUnconfirmedData() {
        // This writes data. It runs the unconfirmed pass over every file, throws DataException
        // without a data source, and returns only the removed files.
        return getUnconfirmed(realm.where(FlexNaviFile.class));
    }

    /**
     * Removes the data source flag from all unconfirmed objects in the query and deletes
     * those which have no flag left.
     *
     * @param query   a {@link RealmQuery} for objects
     * @return detached copies of the objects which were deleted
     */
    public List<FlexNaviFile> getUnconfirmed(RealmQuery<FlexNaviFile> query) {
        // Without a data source there is no flag to remove, so the pass is refused.
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        // Filled by the transaction. It stays empty when no file ends with an empty flag set.
        List<FlexNaviFile> result = new ArrayList<>();

        Realm.Transaction cb = UnconfirmedFilesTransaction.create(this, query, result);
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
     * @param files collection of files to copy to the database
     */
    public void saveAll(final Collection<FlexNaviFile> files) {
        // A null collection is ignored without error.
        if (files != null) {
            Realm.Transaction cb = SaveFilesTransaction.create(this, files);
            if (realm.isInTransaction()) {
                cb.execute(realm);
            } else {
                realm.executeTransaction(cb);
            }
        }
    }

    public void save(final FlexNaviFile file) {
        saveAll(Collections.singleton(file));
    }

    /**
     * Saves all given objects to the database.
     *
     * @param files collection of files to save to the database
     * @return the objects as stored in the database
     */
    @Contract("null -> null")
    public List<FlexNaviFile> saveOrUpdateAll(Collection<FlexNaviFile> files) {
        List<FlexNaviFile> result = null;
        if (files != null) {
            // True when realm.isInTransaction() is false on entry. Only then does this call pair realm.beginTransaction() with
            // realm.commitTransaction() on success or realm.cancelTransaction() on failure, so an enclosing caller's state is left
            // alone.
            final boolean requiresBegin = !realm.isInTransaction();

            if (requiresBegin) {
                realm.beginTransaction();
            }

            try {
                // Flags, confirmed mark and timestamps are set before the objects reach
                // realm.copyToRealmOrUpdate(files).
                prepareForSave(files);
                result = realm.copyToRealmOrUpdate(files);

                if (requiresBegin) {
                    realm.commitTransaction();
                }
            } catch (Throwable e) {
                // realm.cancelTransaction() is called only if realm.isInTransaction() still holds after the failure.
                if (requiresBegin && realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * Saves the given item to the database.
     *
     * @param file the file to save to the database
     */
    @Contract("null -> null")
    public FlexNaviFile saveOrUpdate(FlexNaviFile file) {
        List<FlexNaviFile> result = file == null ? null : saveOrUpdateAll(Collections.singleton(file));
        // An empty result, like a null one, gives null.
        return result != null && !result.isEmpty() ? result.get(0) : null;
    }

    /**
     * Prepares the given files for saving: takes over the update time of the stored object,
     * adds the data source flag and marks them confirmed.
     *
     * @param files   the files to prepare
     */
    void prepareForSave(Collection<FlexNaviFile> files) {
        for (FlexNaviFile f : files) {
            // Without a data source, a file can be saved only if it already carries at least one
            // flag. Otherwise the DataException names the file's realmId.
            if (dataSource == null && getFlags(f).isEmpty()) {
                throw new DataException("there is no data source specified for the given FlexNaviFile: " + f.getId());
            }

            // When a stored file with the same realmId exists, its updatedAt replaces the incoming
            // value; new files keep their own. The string must match the field name realmId.
            copyTimestamp(realm.where(FlexNaviFile.class).equalTo("realmId", f.getRealmId()).findFirst(), f);

            // With a null data source this adds nothing, because addFlag ignores a null type.
            addFlag(f, dataSource);
            // Marks the file confirmed so a later unconfirmed pass keeps it.
            f.setConfirmed(true);
        }
    }

    /**
     * @param realmId the id of the object
     * @return a {@link FlexNaviFile} with given id, or {@code null} if not available
     */
    public FlexNaviFile findById(final String realmId) {
        return findById(realmId, false);
    }

    /**
     * @param realmId the id of the object
     * @param acquire {@code true} if a non-existent item should be created
     *
     * @return a {@link FlexNaviFile} with given id, or {@code null} if not available
     */
    public FlexNaviFile findById(final String realmId, boolean acquire) {
        // A found file is marked confirmed as a side effect, so a lookup also protects it from the
        // next unconfirmed pass.
        FlexNaviFile file = realm.where(FlexNaviFile.class).equalTo("realmId", realmId).findFirst();
        // A new file has no flags yet, so saveOrUpdate throws DataException here when no data
        // source is set.
        if (file == null && acquire) {
            file = new FlexNaviFile();
            file.setRealmId(realmId);
            // Returns the object handed back by saveOrUpdate, not the instance created above.
            file = saveOrUpdate(file);
        } else if (file != null) {
            setConfirmed(file, true);
        }

        return file;
    }

    /**
     * Sets the update time of the target to the update time of the source if both
     * arguments are not {@code null}.
     *
     * @param source  the file whose update time to use
     * @param target  the file whose update time to set
     */
    private void copyTimestamp(FlexNaviFile source, FlexNaviFile target) {
        if (source != null && target != null) {
            // Only updatedAt is copied; the target's createdAt and deletedAt stay.
            target.setUpdatedAt(source.getUpdatedAt());
        }
    }

    /**
     * Sets the {@code confirmed} flag on a given {@link FlexNaviFile}.
     *
     * @param file      the file to set the flag on
     * @param confirmed whether the file is confirmed
     */
    private void setConfirmed(FlexNaviFile file, boolean confirmed) {
        Realm.Transaction cb = SetFileConfirmedTransaction.create(file, confirmed);
        if (realm.isInTransaction()) {
            cb.execute(realm);
        } else {
            realm.executeTransaction(cb);
        }
    }

    /**
     * Sets the {@code confirmed} value on all files of the data source, or on all files
     * if there is no data source.
     *
     * @param confirmed whether the items should be marked confirmed
     */
    public void setAllConfirmed(boolean confirmed) {
        // With a data source only files flagged for it change; without one every file does.
        setConfirmedIn(confirmed, realm.where(FlexNaviFile.class));
    }

    /**
     * Sets the {@code confirmed} value on all items of the query which belong to the data source,
     * or on all of them if there is no data source.
     *
     * @param confirmed desired {@code confirmed} value
     * @param query     {@link RealmQuery} of {@link FlexNaviFile} objects
     */
    public void setConfirmedIn(boolean confirmed, RealmQuery<FlexNaviFile> query) {
        Realm.Transaction cb = SetAllConfirmedTransaction.create(this, query, confirmed);
        if (realm.isInTransaction()) {
            cb.execute(realm);
        } else {
            realm.executeTransaction(cb);
        }
    }

    /**
     * Builder class for a {@link FlexNaviFileRepository} instance.
     *
     */
    public static final class FlexNaviFileRepositoryBuilder implements RepositoryBuilder<Realm> {

        private FlexNaviFileRepository repository;

        private FlexNaviFileRepositoryBuilder() {
            // One repository per builder, so every build() call returns this same instance.
            repository = new FlexNaviFileRepository();
        }

        /**
         * Sets the Realm instance for the new repository.
         *
         * If no Realm instance is set, the repository opens its own one and closes it on {@code close()}.
         *
         * @param realm the Realm instance
         *
         * @return the builder
         */
        public FlexNaviFileRepositoryBuilder realm(Realm realm) {
            repository.realm = realm;
            return this;
        }

        /**
         * <p>Sets data source.</p>
         *
         * <p>Note that you can only specify one data source as to keep confirmation strict.</p>
         *
         * @param dataSource the data source
         *
         * @return the builder
         */
        public FlexNaviFileRepositoryBuilder contentType(ContentType dataSource) {
            repository.dataSource = dataSource;
            return this;
        }

        /**
         * Constructs the new {@link FlexNaviFileRepository} instance.
         *
         * @return the finished {@link FlexNaviFileRepository} instance
         */
        @Override
        public FlexNaviFileRepository build() {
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
