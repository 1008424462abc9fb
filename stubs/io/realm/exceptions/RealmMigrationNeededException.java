/*
 * Stand-in for Realm (the native object store can't run here): a store is reopened at a higher
 * schema version without a migration and without deleteRealmIfMigrationNeeded.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
