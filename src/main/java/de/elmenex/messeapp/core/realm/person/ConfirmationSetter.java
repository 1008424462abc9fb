/*
 * Realm transaction that sets the confirmed flag on one company. CompanyRepository runs it
 * directly when its realm is already in a transaction, and otherwise through executeTransaction so
 * the write is committed.
 */
package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;

final class ConfirmationSetter implements Realm.Transaction {

    private final Company person;
    private final boolean confirmed;

    private ConfirmationSetter(final Company person, final boolean confirmed) {
        this.person = person;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(final Company person, final boolean confirmed) {
        return new ConfirmationSetter(person, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        person.setConfirmed(confirmed);
    }
}
