package de.elmenex.messeapp.core.realm.jobs;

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
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Repository for the DataLink rows an update loads. Each link's dataSources record which content
 * sources delivered it; an update marks its source's links unconfirmed first, saves (and so
 * confirms) what it delivers, and finally drops its source from the links it did not deliver,
 * deleting those that no source delivers any more.
 */
public final class DataLinkManager implements Repository {

    private Realm realm;
    // Set when the builder opened the realm itself, so close() releases it.
    private boolean ownsRealm;
    ContentType dataSource;

    private DataLinkManager() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A realm passed in through the builder stays open; only a realm opened by build() is closed.
     */
    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
    }

    /**
     * The key is the hash of the three key parts (text, type, parameter), so the same link
     * delivered twice is stored once. A null part takes part as the text "null".
     */
    public void updateKey(DataLink link) {
        link.setRealmId(StringHasher.md5(link.getKeyPartOne() + link.getKeyPartTwo() + link.getKeyPartThree()));
    }

    public EnumSet<ContentType> getSources(DataLink link) {
        return ContentType.fromFlags(link.getDataSources());
    }

    private void setSources(DataLink link, EnumSet<ContentType> sources) {
        link.setDataSources(ContentType.toFlags(sources));
    }

    /**
     * Computes the keys, adds this manager's source and the sources of stored links with the same
     * key, marks the links confirmed, then stores them (replacing those stored links). A null
     * collection is ignored.
     */
    public void saveAll(final Collection<DataLink> links) {
        if (links == null) {
            return;
        }
        runInTransaction(transactionRealm -> {
            Map<String, EnumSet<ContentType>> storedSources = new HashMap<>();
            for (DataLink stored : transactionRealm.where(DataLink.class).findAll()) {
                storedSources.put(stored.getId(), getSources(stored));
            }
            for (DataLink link : links) {
                updateKey(link);
                EnumSet<ContentType> sources = getSources(link);
                EnumSet<ContentType> stored = storedSources.get(link.getId());
                if (stored != null) {
                    sources.addAll(stored);
                    setSources(link, sources);
                }
                if (dataSource == null && sources.isEmpty()) {
                    throw new DataException("there is no data source specified for the given Link: " + link.getId());
                }
                if (dataSource != null) {
                    sources.add(dataSource);
                    setSources(link, sources);
                }
                link.setConfirmed(true);
            }
            transactionRealm.copyToRealmOrUpdate(links);
        });
    }

    /**
     * Sets the confirmed flag on the links of this manager's source, or on all links when the
     * manager has no source.
     */
    public void confirmAll(final boolean confirmed) {
        runInTransaction(transactionRealm -> {
            for (DataLink link : transactionRealm.where(DataLink.class).findAll()) {
                if (dataSource != null && !getSources(link).contains(dataSource)) {
                    continue;
                }
                link.setConfirmed(confirmed);
            }
        });
    }

    /**
     * Removes this manager's source from every unconfirmed link and deletes the links that have
     * no source left. Needs a data source.
     *
     * @return detached copies of the deleted links
     */
    public List<DataLink> handleAllUnconfirmedData() {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        final List<DataLink> deleted = new ArrayList<>();
        runInTransaction(transactionRealm -> {
            RealmQuery<DataLink> query = transactionRealm.where(DataLink.class).equalTo("confirmed", false);
            RealmResults<DataLink> unconfirmed = query.findAll();
            for (DataLink link : new ArrayList<>(unconfirmed)) {
                EnumSet<ContentType> sources = getSources(link);
                sources.remove(dataSource);
                setSources(link, sources);
                if (sources.isEmpty()) {
                    deleted.add(transactionRealm.copyFromRealm(link, 0));
                    link.deleteFromRealm();
                }
            }
        });
        return deleted;
    }

    // Runs directly inside an open transaction, otherwise in a transaction of its own.
    private void runInTransaction(Realm.Transaction transaction) {
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Holds one manager instance; build() opens the app's content realm when none was given.
     */
    public static final class Builder implements RepositoryBuilder<Realm> {

        private final DataLinkManager manager = new DataLinkManager();

        private Builder() {
        }

        @Override
        public Builder realm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public Builder contentType(ContentType contentType) {
            manager.dataSource = contentType;
            return this;
        }

        @Override
        public DataLinkManager build() {
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                manager.ownsRealm = true;
            }
            return manager;
        }
    }
}
