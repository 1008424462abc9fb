/*
 * Stand-in for Realm (the native object store can't run here): run when a running process reopens
 * a store at a higher schema version. The in-memory store starts empty in every process.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
