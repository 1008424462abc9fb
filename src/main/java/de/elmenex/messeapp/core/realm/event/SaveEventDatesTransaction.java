/*
 * Deferred save of Item entries for EventDateManager. Run in a primary-Realm transaction, it
 * prepares them (tags the source, confirms them) and then inserts or updates them by primary key.
 */
package de.elmenex.messeapp.core.realm.event;

import io.realm.Realm;

import java.util.Collection;

final class SaveEventDatesTransaction implements Realm.Transaction {

    private final EventDateManager manager;
    private final Collection eventDates;

    private SaveEventDatesTransaction(EventDateManager manager, Collection eventDates) {
        this.manager = manager;
        this.eventDates = eventDates;
    }

    public static Realm.Transaction create(EventDateManager manager, Collection eventDates) {
        return new SaveEventDatesTransaction(manager, eventDates);
    }

    @Override
    public void execute(Realm realm) {
        // Preparation comes first so that its changes are what the copy writes.
        manager.prepareEventDates(eventDates);
        realm.copyToRealmOrUpdate(eventDates);
    }
}
