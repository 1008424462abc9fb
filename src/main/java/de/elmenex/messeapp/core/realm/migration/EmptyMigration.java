package de.elmenex.messeapp.core.realm.migration;

import javax.inject.Inject;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Migration of the user content realm. Its schema is still at version 1, the first one, so no
 * older file needs changing. Raise the schema version and add the steps here when the
 * UserContentModule schema changes.
 */
public class EmptyMigration implements RealmMigration {

    @Inject
    public EmptyMigration() {
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // version 1 is the first schema of the user content realm: nothing to migrate from
    }

    /**
     * Realm compares configurations when a realm is opened again; all instances are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof EmptyMigration;
    }

    @Override
    public int hashCode() {
        return EmptyMigration.class.hashCode();
    }
}
