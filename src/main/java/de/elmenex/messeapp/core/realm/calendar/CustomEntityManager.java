package de.elmenex.messeapp.core.realm.calendar;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.EntityData;
import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.common.data.repository.ManagedResource;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.common.data.repository.RepositoryFactory;
import de.elmenex.common.data.repository.exception.RepositoryException;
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

/**
 * Repository for CustomEntity objects in one Realm. RelationRecord objects are kept in a second
 * Realm.
 */
public final class CustomEntityManager implements Repository, ManagedResource {

    /**
     * Realm instance.
     */
    private Realm realm;

    private boolean ownsRealm;

    /**
     * Secondary Realm instance, used to store {@link RelationRecord} instances
     */
    private Realm secondaryRealm;

    private boolean ownsSecondaryRealm;

    /**
     * Data source flag added to saved entities, removed from unconfirmed ones
     * and used to filter confirmation updates.
     */
    ContentType dataSource;

    @Override
    public EntityData get(final Identifiable entity) {
        return findOrCreateRecordFor((CustomEntity) entity);
    }

    private CustomEntityManager() { /* use builder */ }

    public static CustomEntityManagerBuilder builder() {
        return new CustomEntityManagerBuilder();
    }

    /**
     * Only Realms the builder opened itself are closed. Realms passed in by the caller stay open.
     */
    @Override
    public void close() {
        if (this.ownsRealm) {
            this.realm.close();
        }
        if (this.ownsSecondaryRealm) {
            this.secondaryRealm.close();
        }
    }

    /**
     * A null entity or a null content type is ignored, so this does nothing when no data source is
     * configured.
     */
    private void addFlag(CustomEntity e, ContentType ct) {
        if (e == null || ct == null) {
            return;
        }
        EnumSet<ContentType> flags = this.getFlags(e);
        flags.add(ct);
        this.setFlags(e, flags);
    }


    /**
     * The result is only written back to the entity through setFlags.
     */
    public EnumSet<ContentType> getFlags(CustomEntity e) {
        return ContentType.fromFlags(e.d());
    }

    /**
     * Finds the RelationRecord for an entity id, or creates one when it is missing.
     */
    public RelationRecord findOrCreateRecord(String relatedEntityId) {
        boolean ownsTransaction = false;
        if (!this.secondaryRealm.isInTransaction()) {
            ownsTransaction = true;
            this.secondaryRealm.beginTransaction();
        }
        try {

            // Key is the enum name plus the id. For example, id "42" gives "CUSTOM_ENTITY/42".
            final String realmId = UserContentType.CUSTOM_ENTITY.name() + "/" + relatedEntityId;
            RelationRecord r = this.secondaryRealm.where(RelationRecord.class)
                    .equalTo("realmId", realmId).findFirst();
            if (r == null) {
                r = new RelationRecord();
                r.setRealmId(realmId);
                r.setType(UserContentType.CUSTOM_ENTITY);
                r.setRelatedEntityRealmId(relatedEntityId);
                r = this.secondaryRealm.copyToRealm(r);
            }
            // Commit only when this method set ownsTransaction itself. Otherwise the caller's
            // transaction is left open.
            if (ownsTransaction) {
                this.secondaryRealm.commitTransaction();
            }

            return r;

        } catch (Throwable t) {
            // Rethrowing the Throwable compiles because the try block throws no checked
            // exceptions.
            if (ownsTransaction && this.secondaryRealm.isInTransaction()) {
                this.secondaryRealm.cancelTransaction();
            }
            throw t;
        }
    }

    public RelationRecord findOrCreateRecordFor(CustomEntity store) {
        return this.findOrCreateRecord(store.c());
    }


    /**
     * Removes the data source from all unconfirmed entities and returns detached copies
     * of those that are left without any data source.
     */
    public List<CustomEntity> handleAllUnconfirmed() {
        return this.handleUnconfirmedData(this.realm.where(CustomEntity.class));
    }

    public List<CustomEntity> handleUnconfirmedData(RealmQuery<CustomEntity> cp) {
        // The callback removes dataSource from each entity, so it cannot run without one.
        if (this.dataSource == null) {
            throw new RepositoryException(
                    "handleUnconfirmedData needs a data source");
        }
        ArrayList<CustomEntity> altered = new ArrayList<>();
        Realm.Transaction updater = UnconfirmedCollectCallback.create(this, cp, altered);

        // Transaction execution (blocking).
        if (this.realm.isInTransaction()) {
            updater.execute(this.realm);
        } else {
            // The callback fills altered, so it must have run before altered is returned.
            this.realm.executeTransaction(updater);
        }

        return altered;
    }

    public void saveEntities(Collection<CustomEntity> elements) {
        // A null collection is a no-op. An empty one still runs the callback.
        if (elements == null) {
            return;
        }
        Realm.Transaction updater = CollectionSaveCallback.create(this, elements);

        // Transaction execution (blocking).
        if (this.realm.isInTransaction()) {
            updater.execute(this.realm);
        } else {
            this.realm.executeTransaction(updater);
        }
    }

    /**
     * Entities are marked first, so what realm.copyToRealmOrUpdate receives already has the data source flag and
     * confirmed set to true.
     */
    static void confirmAndCopy(CustomEntityManager manager, Collection<CustomEntity> elements, Realm realm) {
        manager.markConfirmed(elements);
        realm.copyToRealmOrUpdate(elements);
    }

    public void saveEntity(CustomEntity e) {
        this.saveEntities(Collections.singleton(e));
    }

    /**
     * Confirms the given entities and copies them into the Realm, inside a new transaction
     * if none is running.
     *
     * @param elements entities to persist
     * @return the persisted entities, or null if elements was null
     */
    @Contract("null -> null")
    public List<CustomEntity> persistEntities(Collection<CustomEntity> elements) {
        // Null maps to null, as the contract states.
        if (elements == null) {
            return null;
        }
        boolean ownsTransaction = false;
        if (!this.realm.isInTransaction()) {
            ownsTransaction = true;
            this.realm.beginTransaction();
        }

        List<CustomEntity> persisted;
        try {
            markConfirmed(elements);
            persisted = this.realm.copyToRealmOrUpdate(elements);
            if (ownsTransaction) {
                this.realm.commitTransaction();
            }

        } catch (Throwable t) {
            // Roll back only the transaction this method started. A caller's transaction is left
            // for the caller to handle.
            if (ownsTransaction && this.realm.isInTransaction()) {
                this.realm.cancelTransaction();
            }

            throw t;
        }

        return persisted;
    }

    /**
     * When saving, the entity is either new, or refreshed, add the cache control flag again to it, and reconfirm it.
     * Checks datasource related flags.
     *
     * @param elements entities to confirm
     */
    private void markConfirmed(Collection<CustomEntity> elements) {
        // On an exception, the entities before the failing one stay marked. In persistEntities
        // that is undone by the rollback.
        for (CustomEntity e : elements) {
            // Without a data source, an entity must already carry a flag. The addFlag call below
            // then does nothing.
            if (this.dataSource == null && getFlags(e).isEmpty()) {
                throw new RepositoryException(
                        "there is no data source specified for the given CustomEntity: "
                                + e.getId());
            }
            this.addFlag(e, this.dataSource);
            e.a(true);
        }
    }

    /**
     * Looks up the entity with the given id without creating it.
     *
     * @return the CustomEntity with the given id, or null if there is none.
     * @see #findOrCreateEntity(String, boolean)
     */
    public CustomEntity findEntity(final String entityId) {
        return this.findOrCreateEntity(entityId, false);
    }

    /**
     * Gets or creates and returns the CustomEntity object for the given id.
     * An entity found in the Realm is marked as confirmed.
     *
     * @param entityId                       Id of the entity to find or create.
     * @param forceConfirmAfterRetrievalFlag If true, a missing entity is created and persisted.
     * @return Entity for the given realm id, or null if it was not found and not created
     */
    public CustomEntity findOrCreateEntity(String entityId, boolean forceConfirmAfterRetrievalFlag) {
        CustomEntity content = this.realm.where(CustomEntity.class)
                .equalTo("realmId", entityId).findFirst();
        // When the flag is false, a missing entity gives null and nothing is written.
        if (content == null && forceConfirmAfterRetrievalFlag) {
            content = new CustomEntity();
            content.a(entityId);
            content = this.persistEntity(content);

        } else if (content != null) {
            // Setting confirmed to true here is itself a write, done in a transaction by
            // updateConfirmed.
            updateConfirmed(content, true);
        }

        return content;
    }

    @Contract("null -> null")
    public CustomEntity persistEntity(CustomEntity entity) {
        List<CustomEntity> persisted = entity == null ? null : this.persistEntities(Collections.singleton(entity));
        // Returns the first element of the copy, or null when the input or the result is null or
        // empty.
        return (persisted != null && !persisted.isEmpty() ? persisted.get(0) : null);
    }

    /**
     * Counterpart of addFlag, with the same handling of null. It is package-visible for
     * UnconfirmedCollectCallback.
     */
    final void removeFlag(CustomEntity e, ContentType ct) {
        if (e == null || ct == null) {
            return;
        }
        EnumSet<ContentType> flags = this.getFlags(e);
        flags.remove(ct);
        this.setFlags(e, flags);
    }

    /**
     * isFresh is stored directly as the entity's confirmed value.
     */
    private void updateConfirmed(final CustomEntity e, boolean isFresh) {
        Realm.Transaction updater = ConfirmedFlagCallback.create(e, isFresh);
        if (this.realm.isInTransaction()) {
            updater.execute(this.realm);
        } else {
            this.realm.executeTransaction(updater);
        }
    }

    public void setAllConfirmed(boolean isFresh) {
        this.setConfirmedFor(isFresh, this.realm.where(CustomEntity.class));
    }

    /**
     * When a data source is set, only entities carrying it are changed. When it is null, every
     * entity matched by the query is changed.
     */
    public void setConfirmedFor(boolean set, RealmQuery<CustomEntity> results) {
        Realm.Transaction updater = AllConfirmedCallback.create(this, results, set);

        // Transaction execution (blocking).
        if (this.realm.isInTransaction()) {
            updater.execute(this.realm);
        } else {
            this.realm.executeTransaction(updater);
        }
    }

    public void setFlags(final CustomEntity e, EnumSet<ContentType> datasources) {
        Realm.Transaction updater = FlagsSetCallback.create(e, datasources);
        if (this.realm.isInTransaction()) {
            updater.execute(this.realm);
        } else {
            this.realm.executeTransaction(updater);
        }
    }

    @SuppressWarnings("unchecked")
    public static final class CustomEntityManagerBuilder implements RepositoryFactory {

        /**
         * One manager per builder. Calling build twice returns the same instance, already holding
         * the Realms from the first call.
         */
        private CustomEntityManager manager = new CustomEntityManager();

        private CustomEntityManagerBuilder() {}

        public CustomEntityManagerBuilder realm(Realm instance) {
            this.manager.realm = instance;
            return this;
        }

        public CustomEntityManagerBuilder secondaryRealm(Realm instance) {
            this.manager.secondaryRealm = instance;
            return this;
        }

        public CustomEntityManagerBuilder contentType(ContentType datasource) {
            this.manager.dataSource = datasource;
            return this;
        }

        public CustomEntityManager buildWithDefaults() {
            // A Realm opened here is marked as owned, so close() will close it.
            if (this.manager.realm == null) {
                this.manager.realm = Realm.getInstance(AppContext
                        .getInstance().getRealmConfiguration());
                this.manager.ownsRealm = true;
            }
            if (this.manager.secondaryRealm == null) {
                this.manager.secondaryRealm = Realm.getInstance(AppContext
                        .getInstance().getUserRealmConfiguration());
                this.manager.ownsSecondaryRealm = true;
            }
            return this.manager;
        }

        @Override
        public CustomEntityManager build() {
            return this.buildWithDefaults();
        }

        @Override
        public RepositoryBuilder realm(Object instance) {
            // Passing anything other than a Realm throws ClassCastException.
            return this.realm((Realm) instance);
        }

        @Override
        public RepositoryBuilder secondaryRealm(Object instance) {
            return this.secondaryRealm((Realm) instance);
        }
    }


}
