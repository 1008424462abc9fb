/*
 * Reads and writes SectionParts in a Realm on behalf of one ContentType source, set along with the
 * realm through Builder. Each write method wraps its work in a Realm.Transaction and runs execute
 * directly when the realm is already in a transaction, so it joins the caller's write; otherwise
 * it calls executeTransaction. Calling setAllConfirmed(false), then saveAll for the fresh parts,
 * then handleAllUnconfirmedData leaves the delivered parts confirmed and strips this source from
 * the rest, deleting any part that then has no source.
 */
package de.elmenex.messeapp.core.realm.sessions;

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

public final class SectionPartStore implements Repository {
    private Realm realm;
    /**
     * True only when build() opened the realm; close() releases only such a realm.
     */
    private boolean ownsRealm = false;
    /**
     * Source stamped onto saved parts and removed from unconfirmed ones; null makes setConfirmedIn
     * touch every part and handleUnconfirmed throw.
     */
    ContentType dataSource;

    private SectionPartStore() {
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
     * add this datasource to sources
     *
     * @param dataSource the ContentType which introduced the SectionPart
     */
    private void addSource(SectionPart sectionPart, ContentType dataSource) {
        if (sectionPart != null && dataSource != null) {
            EnumSet<ContentType> sources = getSources(sectionPart);
            sources.add(dataSource);
            setSources(sectionPart, sources);
        }
    }

    public void deleteInvalid() {
        final Realm.Transaction transaction = DeleteInvalidEntriesTransaction.getInstance();
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void assignEntityId(final SectionPart sectionPart) {
        // md5 of the parent section's id followed by sortOrder, e.g. id "s1" and sortOrder 2 hash
        // the string "s12"; a null parentSection throws NullPointerException here.
        sectionPart.a(StringHasher.md5(sectionPart.h().getId() + sectionPart.i()));
    }

    public EnumSet<ContentType> getSources(final SectionPart sectionPart) {
        // Decodes flags into a set; addSource and removeSource write the changed set back through
        // setSources.
        return ContentType.fromFlags(sectionPart.e());
    }

    public List<SectionPart> handleAllUnconfirmedData() {
        return handleUnconfirmed(
                realm.where(SectionPart.class)
        );
    }

    public List<SectionPart> handleUnconfirmed(final RealmQuery<SectionPart> query) {
        // With no source to remove, the call fails with DataException before any write.
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        final List<SectionPart> results = new ArrayList<>();
        final Realm.Transaction transaction = HandleUnconfirmedTransaction.create(this, query, results);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
        // Holds detached copies of the deleted parts, or nothing if none were deleted.
        return results;
    }

    public void saveAll(final Collection<SectionPart> sectionParts) {
        // A null collection is ignored. A DataException from prepareAll cancels the write when
        // this call opened it through executeTransaction.
        if (sectionParts == null) {
            return;
        }
        final Realm.Transaction transaction = SetSectionsTransaction.create(this, sectionParts);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    void prepareAll(final Collection<SectionPart> sectionParts) {
        for (final SectionPart sectionPart : sectionParts) {
            assignEntityId(sectionPart);
            // A part is rejected only when it has neither a store source nor any earlier source; a
            // part that already carries flags keeps them when dataSource is null.
            if (dataSource == null && getSources(sectionPart).isEmpty()) { // there is no data source
                throw new DataException("there is no data source specified for the given SectionPart: " + sectionPart.getId());
            }
            addSource(sectionPart, dataSource);
            // Marks the part as delivered so a following handleUnconfirmed pass skips it.
            sectionPart.a(true);
        }
    }

    /**
     * remove this datasource from sources
     *
     * @param dataSource the ContentType which introduced the SectionPart
     */
    @SuppressWarnings("WeakerAccess")
    final void removeSource(SectionPart sectionPart, ContentType dataSource) {
        if (sectionPart == null || dataSource == null) {
            return;
        }
        // remove source
        EnumSet<ContentType> sources = getSources(sectionPart);
        sources.remove(dataSource);
        setSources(sectionPart, sources);
    }

    public void setAllConfirmed(final boolean visible) {
        setConfirmedIn(visible, realm.where(SectionPart.class));
    }

    /**
     * With a dataSource set, only parts carrying that source change.
     */
    public void setConfirmedIn(final boolean visible, final RealmQuery<SectionPart> query) {
        final Realm.Transaction transaction = SetVisibleTransaction.create(this, query, visible);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setSources(final SectionPart sectionPart, final EnumSet<ContentType> dataSources) {
        final Realm.Transaction transaction = SetDataSourcesTransaction.create(sectionPart, dataSources);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public final static class Builder implements RepositoryBuilder {
        private SectionPartStore store = new SectionPartStore();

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

        public SectionPartStore build() {
            // build() returns the same store each time; a realm opened here is marked owned so
            // close() releases it.
            if (store.realm == null) {
                store.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                store.ownsRealm = true;
            }
            return store;
        }
    }
}
