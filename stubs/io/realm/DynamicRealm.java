/*
 * Stand-in for Realm (the native object store can't run here): the realm handed to
 * RealmMigration.migrate. The in-memory store has no schema to change; a migration may drop all
 * objects of a class, named as Realm names it (the class's simple name).
 */
package io.realm;

public final class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public void delete(String className) {
        store.dropClass(className);
    }
}
