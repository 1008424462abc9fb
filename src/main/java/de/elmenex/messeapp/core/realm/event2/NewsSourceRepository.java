/*
 * Stores NewsSource objects in one Realm and tracks for each a set of ContentType sources packed
 * into flags. Every write runs as one of the package's Realm.Transaction classes, directly when
 * the Realm is already in a transaction and through executeTransaction otherwise. saveNewSources
 * inserts only unknown realmIds and saveSources inserts or overwrites. handleUnconfirmedSources
 * removes dataSource from unconfirmed matches and deletes sources left with no flags.
 */
package de.elmenex.messeapp.core.realm.event2;

import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class NewsSourceRepository implements Repository {
    private Realm realm;
    /**
     * True only when build() opened the Realm, so close() leaves a Realm the caller passed in
     * open.
     */
    private boolean ownsRealm;

    /**
     * Source added on save and removed by handleUnconfirmedSources; it is null when the builder
     * never set it.
     */
    ContentType dataSource;

    //region static builder shortcuts

    private NewsSourceRepository() {
    }

    public static NewsSourceBuilder builder() {
        return new NewsSourceBuilder();
    }

    //endregion

    @Override
    public void close() {
        if (ownsRealm) realm.close();
    }

    /**
     * A null source or ds does nothing; otherwise the flags are decoded, extended with ds and
     * written back through setSources.
     */
    private void addSource(NewsSource source, ContentType ds) {
        if ((source != null) && (ds != null)) {
            EnumSet<ContentType> sources = getSources(source);
            sources.add(ds);

            setSources(source, sources);
        }
    }

    /**
     * True when a NewsSource with this realmId is stored in realm, whether or not it is confirmed.
     */
    public boolean existsByRealmId(String realmId) {
        final NewsSource source = realm.where(NewsSource.class)
                .equalTo("realmId", realmId)
                .findFirst();

        return source != null;
    }

    public boolean exists(NewsSource source) {
        return (source != null) && existsByRealmId(source.c());
    }

    public EnumSet<ContentType> getSources(NewsSource source) {
        return ContentType.fromFlags(source.d());
    }

    public Realm getRealm() {
        return realm;
    }

//region managing unconfirmed items

    public List<NewsSource> handleAllUnconfirmedData() {
        return handleUnconfirmedSources(realm.where(NewsSource.class));
    }

    /**
     * Requires a dataSource and returns detached copies of the sources that were deleted because
     * this source was their last one.
     */
    public List<NewsSource> handleUnconfirmedSources(RealmQuery<NewsSource> results) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        List<NewsSource> unconfirmedDeletedSources = new ArrayList<>();
        final Realm.Transaction transaction =
                CollectUnconfirmedSourcesTransaction.create(this, results, unconfirmedDeletedSources);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return unconfirmedDeletedSources;
    }

//endregion


    public void saveNewSource(NewsSource source) {
        saveNewSources(Collections.singleton(source));
    }

    /**
     * Unlike saveSources, realmIds already stored are skipped rather than overwritten, so their
     * flags and confirmed state stay unchanged.
     */
    public void saveNewSources(Collection<NewsSource> sources) {
        if (sources != null) {
            final Realm.Transaction transaction = InsertNewSourcesTransaction.create(this, sources);

            if (realm.isInTransaction()) {
                transaction.execute(realm);
            } else {
                realm.executeTransaction(transaction);
            }
        }
    }

    public void saveSource(NewsSource source) {
        saveSources(Collections.singleton(source));
    }

    /**
     * Inserts or overwrites by realmId after prepareSources; a null collection is ignored.
     */
    public void saveSources(Collection<NewsSource> sources) {
        if (sources != null) {
            final Realm.Transaction transaction = SaveSourcesTransaction.create(this, sources);

            if (realm.isInTransaction()) {
                transaction.execute(realm);
            } else {
                realm.executeTransaction(transaction);
            }
        }
    }

    /**
     * Example: with dataSource null, a source with no flags throws DataException. With dataSource
     * A, flags {B} end as {A, B} with confirmed true. A throw inside executeTransaction leaves
     * nothing written.
     */
    void prepareSources(Collection<NewsSource> sources) {
        for (NewsSource source : sources) {
            if ((dataSource == null) && getSources(source).isEmpty()) {
                throw new DataException("there is no data source specified for the given NewsSource: " + source.getId());
            }

            addSource(source, dataSource);
            source.a(true);
        }
    }

    /**
     * Removing a source the flags lack still writes the unchanged set back.
     */
    final void removeSource(NewsSource source, ContentType ds) {
        if ((source != null) && (ds != null)) {
            EnumSet<ContentType> sources = getSources(source);
            sources.remove(ds);

            setSources(source, sources);
        }
    }

    public void setConfirmed(boolean value, RealmQuery<NewsSource> sources) {
        final Realm.Transaction transaction = ConfirmSourcesTransaction.create(this, sources, value);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setSources(NewsSource source, EnumSet<ContentType> sources) {
        final Realm.Transaction transaction = UpdateSourceFlagsTransaction.create(source, sources);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Unlike NewsItemBuilder, this builder has no secondary Realm. It fills one repository
     * instance, so calling build() twice returns the same object.
     */
    public static final class NewsSourceBuilder implements RepositoryBuilder {
        private NewsSourceRepository repository = new NewsSourceRepository();

        public NewsSourceBuilder realm(Realm realm) {
            repository.realm = realm;
            return this;
        }

        public NewsSourceBuilder contentType(ContentType source) {
            repository.dataSource = source;
            return this;
        }

        /**
         * Opens the main Realm from AppContext only when none was supplied, and marks it as owned.
         */
        public NewsSourceRepository build() {
            if (repository.realm == null) {
                repository.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                repository.ownsRealm = true;
            }

            return repository;
        }

        public Repository create() {
            return build();
        }

        private NewsSourceBuilder() {
        }

        @Override
        public RepositoryBuilder realm(Object realm) {
            return realm((Realm) realm);
        }
    }
}
