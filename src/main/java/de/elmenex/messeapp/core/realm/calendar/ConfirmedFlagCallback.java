/*
 * Transaction that sets the confirmed flag of one entity. CustomEntityManager.updateConfirmed uses
 * it so that findOrCreateEntity can mark a found entity confirmed inside a Realm transaction.
 */
package de.elmenex.messeapp.core.realm.calendar;

import io.realm.Realm;

final class ConfirmedFlagCallback implements Realm.Transaction {

    private final CustomEntity entity;

    private final boolean value;

    private ConfirmedFlagCallback(CustomEntity entity, boolean value) {
        this.entity = entity;
        this.value = value;
    }

    public static Realm.Transaction create(CustomEntity entity, boolean value) {
        return new ConfirmedFlagCallback(entity, value);
    }

    @Override
    public void execute(Realm realm) {
        this.entity.a(this.value);
    }

}
