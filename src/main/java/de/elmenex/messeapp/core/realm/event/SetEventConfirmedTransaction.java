/*
 * Holds one Group and a flag value; running it sets that value on the Group, letting EventManager
 * apply it inline or through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.event;

import io.realm.Realm;

final class SetEventConfirmedTransaction implements Realm.Transaction {

    private final Group event;
    private final boolean confirmed;

    private SetEventConfirmedTransaction(Group event, boolean confirmed) {
        this.event = event;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(Group event, boolean confirmed) {
        return new SetEventConfirmedTransaction(event, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        event.setConfirmed(confirmed);
    }
}
