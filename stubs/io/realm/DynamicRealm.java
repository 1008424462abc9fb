/*
 * Stand-in for Realm (the native object store can't run here): the realm handed to
 * RealmMigration.migrate. The in-memory store has no schema to change, so it offers no schema
 * calls; the project's migrations need none.
 */
package io.realm;

public final class DynamicRealm {

    DynamicRealm() {
    }
}
