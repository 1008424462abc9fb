/*
 * Holds one Item and a flag value; running it writes that value to the Item, so EventDateManager
 * can apply the change inline or inside its own transaction.
 */
package de.elmenex.messeapp.core.realm.event;

import io.realm.Realm;

final class SetEventDateConfirmedTransaction implements Realm.Transaction {

    private final Item eventDate;
    private final boolean confirmed;

    private SetEventDateConfirmedTransaction(Item eventDate, boolean confirmed) {
        this.eventDate = eventDate;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(Item eventDate, boolean confirmed) {
        return new SetEventDateConfirmedTransaction(eventDate, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        eventDate.setConfirmed(confirmed);
    }
}
