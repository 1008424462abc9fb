/*
 * Writes one Hall's confirmed flag as a Realm transaction. HallManager.setConfirmed runs it
 * directly inside an open transaction, or through executeTransaction otherwise, because a managed
 * object can only be changed inside one.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;

final class SetConfirmedCallback implements Realm.Transaction {

    private final Hall hall;
    private final boolean enabled;

    private SetConfirmedCallback(Hall hall, boolean enabled) {
        this.hall = hall;
        this.enabled = enabled;
    }

    public static Realm.Transaction create(Hall hall, boolean enabled) {
        return new SetConfirmedCallback(hall, enabled);
    }

    @Override
    public void execute(Realm realm) {
        hall.setConfirmed(enabled);
    }
}
