/*
 * Reads and writes Item entries in the primary Realm and keeps matching RelationRecord entries in
 * the secondary Realm. Each Item carries a set of ContentType sources stored as flags. Saving adds
 * the manager's dataSource to each entry and marks it confirmed, while collectUnconfirmed strips
 * that source from unconfirmed entries and deletes those left with none. Writes are packaged as
 * Realm.Transaction objects. They run inline when the primary Realm already holds a transaction
 * and through executeTransaction otherwise, because Realm transactions cannot nest. Instances come
 * only from Builder, and close must be called to release any Realm the builder opened.
 */
package de.elmenex.messeapp.core.realm.event;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class EventDateManager implements Repository, ManagedResource {

    /**
     * Source tag added to each saved entry and removed from unconfirmed ones. It is
     * package-private so the transaction classes can read it. It may be null, and then saving only
     * accepts entries that already have a source.
     */
    ContentType dataSource;
    private Realm realm;
    private Realm secondaryRealm;
    // realms opened by the builder itself are closed again in close()
    private boolean ownsRealm;
    private boolean ownsSecondaryRealm;

    private EventDateManager() {

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        // A Realm handed to the Builder stays open here; whoever passed it in closes it.
        if (ownsRealm) {
            realm.close();
        }
        if (ownsSecondaryRealm) {
            secondaryRealm.close();
        }
    }

    private void addSource(Item eventDate, ContentType source) {
        if (eventDate == null || source == null) {
            return;
        }

        // This is a read-modify-write: the flags are decoded, the source is added and the whole
        // set is written back through setSources. Adding a source that is already present leaves
        // the set as it was.
        EnumSet<ContentType> sources = getSources(eventDate);
        sources.add(source);
        setSources(eventDate, sources);
    }

    public void cleanupInvalidEntries() {
        Realm.Transaction transaction = EventDateCleanupTransaction.getInstance();
        // When a caller already holds a transaction, the cleanup runs inside it and is committed
        // or cancelled with the caller's work. Otherwise it gets a transaction of its own.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Decodes the stored flags into a set of sources; setSources is the matching write path.
     */
    public EnumSet<ContentType> getSources(Item eventDate) {
        return ContentType.fromFlags(eventDate.getFlags());
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * Returns the RelationRecord for an Item id from the secondary Realm, creating it on first
     * request. It works both inside and outside a transaction the caller already holds there.
     */
    public RelationRecord findOrCreateEventDate(String eventDateId) {
        boolean tracked = false;
        try {
            // only a transaction started here is committed or cancelled here
            if (!secondaryRealm.isInTransaction()) {
                secondaryRealm.beginTransaction();
                tracked = true;
            }

            // Record ids are prefixed with the type's enum name, so id "42" gives "EVENT_DATE/42"
            // here and "EVENT/42" for an event, and the two never match.
            String realmId = UserContentType.EVENT_DATE.name() + "/" + eventDateId;
            RelationRecord userContent = secondaryRealm.where(RelationRecord.class)
                    .equalTo("realmId", realmId)
                    .findFirst();
            if (userContent == null) {
                userContent = new RelationRecord();
                userContent.setRealmId(realmId);
                userContent.setType(UserContentType.EVENT_DATE);
                userContent.setRelatedEntityRealmId(eventDateId);
                // copyToRealm returns the managed copy, and that copy is what gets returned.
                userContent = secondaryRealm.copyToRealm(userContent);
            }

            if (tracked) {
                secondaryRealm.commitTransaction();
            }
            return userContent;
        } catch (Throwable e) {
            // A transaction the caller began is left for the caller to cancel; only one begun here
            // is rolled back before the exception is rethrown.
            if (tracked && secondaryRealm.isInTransaction()) {
                secondaryRealm.cancelTransaction();
            }
            throw e;
        }
    }

    @Override
    public EntityData get(Identifiable object) {
        // The cast throws ClassCastException if anything other than an Item is passed in.
        return eventDateOf((Item) object);
    }

    public RelationRecord eventDateOf(Item date) {
        return findOrCreateEventDate(date.getRealmId());
    }

    public Realm getSecondaryRealm() {
        return secondaryRealm;
    }

    /**
     * Runs collectUnconfirmed over every Item in the primary Realm.
     */
    public List<Item> handleAllUnconfirmedData() {
        return collectUnconfirmed(realm.where(Item.class));
    }

    public List<Item> collectUnconfirmed(RealmQuery<Item> query) {
        // The transaction removes dataSource from each entry, so a manager built without
        // contentType cannot run it.
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        // The transaction fills this list with detached copies of the entries it deleted; it stays
        // empty if none were removed.
        List<Item> result = new ArrayList<>();
        Realm.Transaction transaction = UnconfirmedEventDatesTransaction.create(this, query, result);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return result;
    }

    /**
     * A null collection is ignored. Otherwise each entry is prepared and then inserted or updated
     * by primary key.
     */
    public void saveEventDates(Collection<Item> eventDates) {
        if (eventDates != null) {
            Realm.Transaction transaction = SaveEventDatesTransaction.create(this, eventDates);
            if (realm.isInTransaction()) {
                transaction.execute(realm);
            } else {
                realm.executeTransaction(transaction);
            }
        }
    }

    public void saveEventDate(Item eventDate) {
        saveEventDates(Collections.singleton(eventDate));
    }

    @Contract("null -> null")
    public List<Item> copyEventDates(Collection<Item> eventDates) {
        List<Item> result = null;

        if (eventDates != null) {
            boolean tracked = false;
            try {
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                    tracked = true;
                }

                // Preparing first makes the added source and the confirmed flag part of what
                // copyToRealmOrUpdate writes.
                prepareEventDates(eventDates);
                result = realm.copyToRealmOrUpdate(eventDates);

                if (tracked) {
                    realm.commitTransaction();
                }
            } catch (Throwable e) {
                if (tracked && realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                throw e;
            }
        }
        return result;
    }

    @Contract("null -> null")
    public Item copyEventDate(Item eventDate) {
        // Returns the single managed copy, or null when the input is null.
        List<Item> result = eventDate == null ? null : copyEventDates(Collections.singleton(eventDate));
        return (result != null && !result.isEmpty()) ? result.get(0) : null;
    }

    /**
     * Both callers run this inside a primary-Realm transaction, so setSources applies each change
     * inline.
     */
    void prepareEventDates(Collection<Item> eventDates) {
        for (Item eventDate : eventDates) {
            // Example: with dataSource null, an entry with no sources throws, while an entry that
            // already has a source is only confirmed. With dataSource A, A is added to every
            // entry.
            if (dataSource == null && getSources(eventDate).isEmpty()) {
                throw new DataException("there is no data source specified for the given EventDate: " + eventDate.getId());
            }
            addSource(eventDate, dataSource);
            eventDate.setConfirmed(true);
        }
    }

    public Item getEventDate(String eventDateId) {
        return findEventDate(eventDateId, false);
    }

    /**
     * Looks the entry up by realmId. An existing entry is marked confirmed, a missing one is
     * created only when save is true, and otherwise null is returned.
     */
    public Item findEventDate(String eventDateId, boolean save) {
        Item result = realm.where(Item.class)
                .equalTo("realmId", eventDateId)
                .findFirst();

        if (result == null && save) {
            Item eventDate = new Item();
            eventDate.setRealmId(eventDateId);
            // The new entry goes through copyEventDate, so it is tagged with the dataSource and
            // confirmed before being stored.
            result = copyEventDate(eventDate);
        } else if (result != null) {
            setConfirmed(result, true);
        }

        return result;
    }

    /**
     * The inverse of addSource; removing a source that is absent leaves the set unchanged. The
     * unconfirmed-entry transaction calls it.
     */
    final void removeSource(Item eventDate, ContentType source) {
        if (eventDate == null || source == null) {
            return;
        }

        EnumSet<ContentType> sources = getSources(eventDate);
        sources.remove(source);
        setSources(eventDate, sources);
    }

    private void setConfirmed(Item eventDate, boolean confirmed) {
        Realm.Transaction transaction = SetEventDateConfirmedTransaction.create(eventDate, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Applies setConfirmedIn to every Item in the primary Realm.
     */
    public void setAllConfirmed(boolean confirmed) {
        setConfirmedIn(confirmed, realm.where(Item.class));
    }

    public void setConfirmedIn(boolean confirmed, RealmQuery<Item> query) {
        // With a dataSource set, only entries carrying that source change; without one, every
        // matched entry changes.
        Realm.Transaction transaction = SetAllEventDatesConfirmedTransaction.create(this, query, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setSources(Item eventDate, EnumSet<ContentType> sources) {
        // The given set replaces the stored flags entirely once ContentType.toFlags has encoded
        // it.
        Realm.Transaction transaction = SetEventDateSourcesTransaction.create(eventDate, sources);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Fills a single manager instance in place, so build returns that same instance on every call.
     */
    public static final class Builder implements RepositoryFactory {

        private EventDateManager manager = new EventDateManager();

        private Builder() {

        }

        public Builder realm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public Builder secondaryRealm(Realm realm) {
            manager.secondaryRealm = realm;
            return this;
        }

        public Builder contentType(ContentType source) {
            manager.dataSource = source;
            return this;
        }

        public EventDateManager build() {
            // A Realm left unset is opened from the app's configuration and marked as owned so
            // that close releases it. The secondary one uses the user Realm configuration.
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                manager.ownsRealm = true;
            }

            if (manager.secondaryRealm == null) {
                manager.secondaryRealm = Realm.getInstance(AppContext.getInstance().getUserRealmConfiguration());
                manager.ownsSecondaryRealm = true;
            }

            return manager;
        }

        public Repository create() {
            return build();
        }

        @Override
        public RepositoryBuilder realm(Object source) {
            // These untyped overloads cast and delegate, so passing anything that is not a Realm
            // throws ClassCastException.
            return realm((Realm) source);
        }

        @Override
        public RepositoryBuilder secondaryRealm(Object source) {
            return secondaryRealm((Realm) source);
        }
    }
}
