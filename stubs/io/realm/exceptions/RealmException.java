/*
 * Stand-in for Realm (the native object store can't run here): general failure of the store,
 * e.g. a model class it cannot instantiate or a failed async transaction without an OnError.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
