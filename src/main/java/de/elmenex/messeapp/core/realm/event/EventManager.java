/*
 * Manages Group entries in the primary Realm and their RelationRecord counterparts in the
 * secondary Realm, following the same source-and-confirmation scheme as the Item manager. Each
 * Group's ContentType sources live in its flags. Saving tags entries with the manager's dataSource
 * and confirms them, and collectUnconfirmed removes that tag from unconfirmed entries and deletes
 * those left with none. Every write checks whether the primary Realm is already in a transaction
 * and runs inline if so, because Realm cannot nest transactions. Build it through Builder and call
 * close to release any Realm the builder opened itself.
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

public final class EventManager implements Repository, ManagedResource {

    /**
     * Source tag for this manager, read directly by the Group transaction classes. When it is
     * null, saving requires entries that already carry a source.
     */
    ContentType dataSource;
    private Realm realm;
    private Realm secondaryRealm;
    // realms opened by the builder itself are closed again in close()
    private boolean ownsRealm;
    private boolean ownsSecondaryRealm;

    private EventManager() {

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        // Only Realms opened in build are closed; Realms passed to the Builder belong to the
        // caller.
        if (ownsRealm) {
            realm.close();
        }
        if (ownsSecondaryRealm) {
            secondaryRealm.close();
        }
    }

    private void addSource(Group event, ContentType source) {
        if (event == null || source == null) {
            return;
        }

        // Decodes the set, adds the source and writes the whole set back; a source already present
        // leaves the flags as they were.
        EnumSet<ContentType> sources = getSources(event);
        sources.add(source);
        setSources(event, sources);
    }

    public EnumSet<ContentType> getSources(Group event) {
        return ContentType.fromFlags(event.getFlags());
    }

    public List<Group> handleAllUnconfirmedData() {
        return collectUnconfirmed(realm.where(Group.class));
    }

    public List<Group> collectUnconfirmed(RealmQuery<Group> query) {
        // The transaction strips dataSource from each unconfirmed Group, so the call is refused
        // without one.
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        // Receives detached copies of the Groups that were deleted for having no source left.
        List<Group> result = new ArrayList<>();
        Realm.Transaction transaction = UnconfirmedEventsTransaction.create(this, query, result);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return result;
    }

    /**
     * Finds or creates the RelationRecord for a Group id in the secondary Realm. A transaction is
     * committed here only if it was begun here.
     */
    public RelationRecord findOrCreateEvent(String eventId) {
        boolean tracked = false;
        try {
            // only a transaction started here is committed or cancelled here
            if (!secondaryRealm.isInTransaction()) {
                secondaryRealm.beginTransaction();
                tracked = true;
            }

            // For example, id "7" becomes "EVENT/7", which keeps these records apart from
            // "EVENT_DATE/7".
            String realmId = UserContentType.EVENT.name() + "/" + eventId;
            RelationRecord userContent = secondaryRealm.where(RelationRecord.class)
                    .equalTo("realmId", realmId)
                    .findFirst();
            if (userContent == null) {
                userContent = new RelationRecord();
                userContent.setRealmId(realmId);
                userContent.setType(UserContentType.EVENT);
                userContent.setRelatedEntityRealmId(eventId);
                userContent = secondaryRealm.copyToRealm(userContent);
            }

            if (tracked) {
                secondaryRealm.commitTransaction();
            }
            return userContent;
        } catch (Throwable e) {
            // An outer transaction is left for its owner; only a transaction opened here is
            // cancelled before rethrowing.
            if (tracked && secondaryRealm.isInTransaction()) {
                secondaryRealm.cancelTransaction();
            }
            throw e;
        }
    }

    @Override
    public EntityData get(Identifiable object) {
        // Throws ClassCastException for anything other than a Group.
        return eventOf((Group) object);
    }

    public RelationRecord eventOf(Group event) {
        return findOrCreateEvent(event.getRealmId());
    }

    public void saveEvents(Collection<Group> events) {
        if (events != null) {
            // Null input is a no-op. The transaction prepares each Group and then inserts or
            // updates it by primary key.
            Realm.Transaction transaction = SaveEventsTransaction.create(this, events);
            if (realm.isInTransaction()) {
                transaction.execute(realm);
            } else {
                realm.executeTransaction(transaction);
            }
        }
    }

    public void saveEvent(Group event) {
        saveEvents(Collections.singleton(event));
    }

    @Contract("null -> null")
    public List<Group> copyEvents(Collection<Group> events) {
        List<Group> result = null;

        if (events != null) {
            boolean tracked = false;
            try {
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                    tracked = true;
                }

                // This must come before the copy so that the added source and the confirmed flag
                // are stored.
                prepareEvents(events);

                result = realm.copyToRealmOrUpdate(events);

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
    public Group copyEvent(Group event) {
        List<Group> result = event == null ? null : copyEvents(Collections.singleton(event));
        return (result != null && !result.isEmpty()) ? result.get(0) : null;
    }

    /**
     * Both callers invoke this inside a primary-Realm transaction, so setSources runs inline.
     */
    void prepareEvents(Collection<Group> events) {
        for (Group event : events) {
            // Example: dataSource null with an untagged Group throws. dataSource null with a
            // tagged Group only confirms it. dataSource A adds A to each Group.
            if (dataSource == null && getSources(event).isEmpty()) {
                throw new DataException("there is no data source specified for the given Event: " + event.getId());
            }
            addSource(event, dataSource);
            event.setConfirmed(true);
        }
    }

    public Group getEvent(String eventId) {
        return findEvent(eventId, false);
    }

    /**
     * An existing Group is confirmed and returned. A missing one is created only when save is
     * true, otherwise the result is null.
     */
    public Group findEvent(String eventId, boolean save) {
        Group result = realm.where(Group.class)
                .equalTo("realmId", eventId)
                .findFirst();
        if (result == null && save) {
            Group event = new Group();
            event.setRealmId(eventId);
            // Going through copyEvent tags the new Group with dataSource and confirms it.
            result = copyEvent(event);
        } else if (result != null) {
            setConfirmed(result, true);
        }

        return result;
    }

    /**
     * Removing a source that is absent changes nothing. UnconfirmedEventsTransaction calls this.
     */
    final void removeSource(Group event, ContentType source) {
        if (event == null || source == null) {
            return;
        }

        EnumSet<ContentType> sources = getSources(event);
        sources.remove(source);
        setSources(event, sources);
    }

    private void setConfirmed(Group event, boolean confirmed) {
        Realm.Transaction transaction = SetEventConfirmedTransaction.create(event, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setAllConfirmed(boolean confirmed) {
        setConfirmedIn(confirmed, realm.where(Group.class));
    }

    public void setConfirmedIn(boolean confirmed, RealmQuery<Group> query) {
        // Only Groups carrying dataSource are changed, or all matched Groups when dataSource is
        // null.
        Realm.Transaction transaction = SetAllEventsConfirmedTransaction.create(this, query, confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setSources(Group event, EnumSet<ContentType> sources) {
        // Replaces all stored flags with the encoded set.
        Realm.Transaction transaction = SetEventSourcesTransaction.create(event, sources);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Writes into one manager instance, so every build call returns that same object.
     */
    public static final class Builder implements RepositoryFactory {

        private EventManager manager = new EventManager();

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

        public EventManager build() {
            // A Realm left unset is opened from the app configuration and flagged as owned so that
            // close releases it.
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
            // Casts and delegates; a non-Realm argument throws ClassCastException.
            return realm((Realm) source);
        }

        @Override
        public RepositoryBuilder secondaryRealm(Object source) {
            return secondaryRealm((Realm) source);
        }

    }
}
