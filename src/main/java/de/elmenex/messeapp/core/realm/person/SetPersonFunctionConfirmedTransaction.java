/*
 * Realm transaction that writes one confirmed value onto one PersonFunction through a(boolean);
 * PersonFunctionRepository runs it inline or through executeTransaction, because a managed object
 * can only change inside a write transaction.
 */
package de.elmenex.messeapp.core.realm.person;

import io.realm.Realm;

final class SetPersonFunctionConfirmedTransaction implements Realm.Transaction {

    private final PersonFunction personFunction;
    private final boolean confirmed;

    private SetPersonFunctionConfirmedTransaction(PersonFunction personFunction, boolean confirmed) {
        this.personFunction = personFunction;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(PersonFunction personFunction, boolean confirmed) {
        return new SetPersonFunctionConfirmedTransaction(personFunction, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        personFunction.a(confirmed);
    }


}
