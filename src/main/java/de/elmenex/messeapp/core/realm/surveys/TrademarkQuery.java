/*
 * Repository for Trademark rows in a main Realm and for their RelationRecord rows in a second
 * Realm, both supplied or opened through Builder. Each write helper joins a transaction already
 * open on its realm and otherwise runs in its own. A Trademark's data sources are a ContentType
 * set encoded in its flags. Saving adds the builder's content type and marks rows confirmed,
 * setConfirmed(false) can clear the mark for rows of that type, and handleUnconfirmedData then
 * strips the type from rows still unconfirmed and deletes those left without any source.
 */
package de.elmenex.messeapp.core.realm.surveys;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.EntityData;
import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.common.data.repository.ManagedResource;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.common.data.repository.RepositoryFactory;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class TrademarkQuery implements Repository, ManagedResource {

    /**
     * Holds the Trademark rows; every lookup and write except the relation ones runs on it.
     */
    private Realm realm;
    /**
     * Holds the RelationRecord rows that getOrCreateRelation reads and creates.
     */
    private Realm relationRealm;

    /**
     * True only when build opened the realm itself, so close never closes a realm the caller
     * passed in.
     */
    private boolean closeRealm;
    private boolean closeRelationRealm;
    /**
     * Source this repository works for: it is added to each saved row, stripped from unconfirmed
     * rows and narrows setConfirmed. When null, handleUnconfirmedData refuses to run, and
     * prepareForCopy rejects rows that carry no source of their own.
     */
    ContentType dataSource;

    @Override
    public EntityData get(Identifiable entity) {
        return getOrCreateRelation((Trademark) entity);
    }

    private TrademarkQuery() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        if (closeRealm) realm.close();
        if (closeRelationRealm) relationRealm.close();
    }

    /**
     * Reads the decoded set, adds the source and writes it back through setDataSources; adding a
     * source already present stores the same flags again, and a null item or source does nothing.
     */
    private void addDataSource(Trademark item, ContentType source) {
        if (item == null || source == null) return;
        EnumSet<ContentType> dataSources = getDataSources(item);
        dataSources.add(source);
        setDataSources(item, dataSources);
    }

    /**
     * Changes to the returned set reach the row only when passed to setDataSources.
     */
    public EnumSet<ContentType> getDataSources(Trademark item) {
        return ContentType.fromFlags(item.getFlags());
    }

    // Relation records are keyed by "<content type>/<item id>" and created on first access.
    public RelationRecord getOrCreateRelation(String itemId) {
        // Opens a transaction only when none is running and commits or cancels only that one, so a
        // caller's open transaction stays under the caller's control.
        final boolean localTransaction = !relationRealm.isInTransaction();
        if (localTransaction) relationRealm.beginTransaction();
        try {
            // For item id 42 the key is TRADEMARK/42, built from the enum constant's name.
            String recordId = UserContentType.TRADEMARK.name() + '/' + itemId;
            RelationRecord record = relationRealm.where(RelationRecord.class).equalTo("realmId", recordId).findFirst();

            if (record == null) {
                record = new RelationRecord();
                record.setRealmId(recordId);
                record.setType(UserContentType.TRADEMARK);
                record.setRelatedEntityRealmId(itemId);
                // Only the managed object returned by copyToRealm is stored; the unmanaged record
                // built above is not.
                record = relationRealm.copyToRealm(record);
            }

            if (localTransaction) relationRealm.commitTransaction();
            return record;
        } catch (Throwable t) {
            if (localTransaction && relationRealm.isInTransaction()) relationRealm.cancelTransaction();
            throw t;
        }
    }

    public RelationRecord getOrCreateRelation(Trademark item) {
        return getOrCreateRelation(item.getRealmId());
    }

    public Realm getRelationRealm() {
        return relationRealm;
    }

    /**
     * Covers every Trademark row in the main realm.
     */
    public List<Trademark> handleUnconfirmedData() {
        return handleUnconfirmedData(realm.where(Trademark.class));
    }

    // Removes this data source from unconfirmed items and deletes those left without any data source.
    public List<Trademark> handleUnconfirmedData(final RealmQuery<Trademark> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        final List<Trademark> deleted = new ArrayList<>();
        final Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Trademark> unconfirmed = query.equalTo("confirmed", false).findAll();
                for (Trademark item : unconfirmed) {
                    removeDataSource(item, dataSource);
                    if (getDataSources(item).isEmpty()) {
                        // The copy is taken before deleteFromRealm because a deleted managed
                        // object can no longer be read; depth 0 copies the row's own fields
                        // without following its links.
                        deleted.add(realm.copyFromRealm(item, 0));
                        item.deleteFromRealm();
                    }
                }
            }
        };

        // Realm does not allow nested transactions, so the work runs inside the caller's open one;
        // otherwise executeTransaction commits it, or cancels it on an exception.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
        return deleted;
    }

    /**
     * A null collection does nothing. prepareForCopy changes the passed objects themselves (flags,
     * confirmed, updatedAt) before the copy, and if it throws, a transaction save opened is
     * cancelled while one the caller opened is left to the caller.
     */
    public void save(final Collection<Trademark> addresses) {
        if (addresses == null) return;
        final Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                prepareForCopy(addresses);
                realm.copyToRealmOrUpdate(addresses);
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void save(Trademark address) {
        save(Collections.singleton(address));
    }

    @Contract("null -> null")
    public List<Trademark> copyOrUpdate(final Collection<Trademark> addresses) {
        if (addresses == null) return null;
        final boolean localTransaction = !realm.isInTransaction();
        if (localTransaction) realm.beginTransaction();
        try {
            prepareForCopy(addresses);
            List<Trademark> result = realm.copyToRealmOrUpdate(addresses);
            if (localTransaction) realm.commitTransaction();
            return result;
        } catch (Throwable t) {
            if (localTransaction && realm.isInTransaction()) realm.cancelTransaction();
            throw t;
        }
    }

    @Contract("null -> null")
    public Trademark copyOrUpdate(final Trademark address) {
        // A null input gives null; otherwise the single managed result.
        List<Trademark> result = address == null ? null : copyOrUpdate(Collections.singleton(address));
        return result != null && !result.isEmpty() ? result.get(0) : null;
    }

    /**
     * For each row: throws DataException when neither the repository nor the row names a source,
     * copies updatedAt from the stored row with the same id, adds the repository's source and
     * marks the row confirmed. A row not yet stored keeps its own updatedAt. This costs one stored
     * lookup per row.
     */
    private void prepareForCopy(Collection<Trademark> addresses) {
        for (Trademark address : addresses) {
            if (dataSource == null && getDataSources(address).isEmpty()) {
                throw new DataException("there is no data source specified for the given Trademark: " + address.getId());
            }
            syncUpdatedAt(realm.where(Trademark.class).equalTo("realmId", address.getRealmId()).findFirst(), address);
            addDataSource(address, dataSource);
            address.setConfirmed(true);
        }
    }

    /**
     * Not read-only: a row that is found is also marked confirmed, inside a transaction if none is
     * open; a missing row gives null.
     */
    public Trademark find(String realmId) {
        return findOrCreate(realmId, false);
    }

    /**
     * A new row carries only its id and goes through copyOrUpdate, so it gets the same checks,
     * data source and confirmed mark as saved rows, and the managed copy is returned.
     */
    public Trademark findOrCreate(String realmId, boolean create) {
        Trademark address = realm.where(Trademark.class).equalTo("realmId", realmId).findFirst();
        if (address == null && create) {
            address = new Trademark();
            address.setRealmId(realmId);
            address = copyOrUpdate(address);
        } else if (address != null) {
            setConfirmed(address, true);
        }
        return address;
    }

    /**
     * Package-private counterpart of addDataSource; removing a source the row lacks writes the
     * unchanged set back.
     */
    final void removeDataSource(Trademark item, ContentType source) {
        if (item == null || source == null) return;
        EnumSet<ContentType> dataSources = getDataSources(item);
        dataSources.remove(source);
        setDataSources(item, dataSources);
    }

    private void syncUpdatedAt(Trademark existingAddress, Trademark incomingAddress) {
        // Acts only when a stored row exists, so a first save keeps the incoming updatedAt.
        if (existingAddress == null || incomingAddress == null) return;
        incomingAddress.setUpdatedAt(existingAddress.getUpdatedAt());
    }

    private void setConfirmed(final Trademark item, final boolean confirmed) {
        final Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                item.setConfirmed(confirmed);
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setConfirmed(final boolean confirmed) {
        // Applies to every Trademark row in the realm, subject to the data-source filter of the
        // overload below.
        setConfirmed(confirmed, realm.where(Trademark.class));
    }

    /**
     * With dataSource null every matched row changes; otherwise rows without that source keep
     * their mark, so clearing the mark for one source leaves other sources' rows confirmed.
     */
    public void setConfirmed(final boolean confirmed, final RealmQuery<Trademark> query) {
        final Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Trademark> trademarks = query.findAll();
                for (Trademark trademark : trademarks) {
                    if (dataSource == null || getDataSources(trademark).contains(dataSource)) {
                        trademark.setConfirmed(confirmed);
                    }
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Stores ContentType.toFlags of the set as the row's flags, replacing all earlier sources.
     */
    public void setDataSources(final Trademark item, final EnumSet<ContentType> dataSources) {
        final Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                item.setFlags(ContentType.toFlags(dataSources));
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Wraps a single TrademarkQuery; every build or create call returns that same instance, so
     * setters called after build still change it.
     */
    public static final class Builder implements RepositoryFactory {
        private TrademarkQuery query = new TrademarkQuery();

        public Repository create() {
            return build();
        }

        @Override
        public RepositoryBuilder realm(Object realm) {
            return realm((Realm) realm);
        }

        @Override
        public RepositoryBuilder secondaryRealm(Object relationRealm) {
            return secondaryRealm((Realm) relationRealm);
        }

        private Builder() {
        }

        public Builder realm(Realm realm) {
            this.query.realm = realm;
            return this;
        }

        public Builder secondaryRealm(Realm relationRealm) {
            this.query.relationRealm = relationRealm;
            return this;
        }

        public Builder contentType(ContentType dataSource) {
            this.query.dataSource = dataSource;
            return this;
        }

        // Opens default realms for any that were not supplied; those are closed again by close().
        public TrademarkQuery build() {
            // The main realm comes from AppContext's realm configuration and the relation realm
            // from its user realm configuration.
            if (query.realm == null) {
                query.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                query.closeRealm = true;
            }
            if (query.relationRealm == null) {
                query.relationRealm = Realm.getInstance(AppContext.getInstance().getUserRealmConfiguration());
                query.closeRelationRealm = true;
            }
            return query;
        }
    }

}
