/*
 * Stand-in for Realm (the native object store can't run here): copyToRealm of an object whose
 * primary key value is already stored.
 */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
