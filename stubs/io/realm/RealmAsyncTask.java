/*
 * Stand-in for Realm (the native object store can't run here): handle of a pending
 * Realm.executeTransactionAsync. cancel() stops it; a transaction that has not committed yet is
 * rolled back and no callback follows.
 */
package io.realm;

public interface RealmAsyncTask {
    void cancel();
}
