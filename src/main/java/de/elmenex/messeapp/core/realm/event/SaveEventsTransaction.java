/*
 * Deferred save of Group entries for EventManager: it prepares them (tags the source, confirms
 * them) and then inserts or updates them by primary key within the running transaction.
 */
package de.elmenex.messeapp.core.realm.event;

import io.realm.Realm;

import java.util.Collection;

final class SaveEventsTransaction implements Realm.Transaction {

    private final EventManager manager;
    private final Collection events;

    private SaveEventsTransaction(EventManager manager, Collection events) {
        this.manager = manager;
        this.events = events;
    }

    public static Realm.Transaction create(EventManager manager, Collection events) {
        return new SaveEventsTransaction(manager, events);
    }

    @Override
    public void execute(Realm realm) {
        // This runs before the copy so the stored rows include the new source and confirmed flag.
        manager.prepareEvents(events);
        realm.copyToRealmOrUpdate(events);
    }
}
