package de.elmenex.messeapp.core.realm.migration;

import javax.inject.Inject;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Migration of the default (content) realm to schema version 2, which changed the navigation
 * (FlexNavi) classes. Everything in the default realm comes from the fair's servers, so files
 * older than version 2 drop their navigation data; the next update loads it again in the new
 * form. The other content is kept.
 */
public class FlexNaviMigration implements RealmMigration {

    /**
     * Schema version that changed the navigation classes.
     */
    static final long FLEXNAVI_VERSION = 2;

    /**
     * Realm class names of the navigation data.
     */
    static final String[] FLEXNAVI_CLASSES = { "FlexNaviItemBinding", "FlexNaviItem", "FlexNaviFile" };

    @Inject
    public FlexNaviMigration() {
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        if (oldVersion < FLEXNAVI_VERSION && newVersion >= FLEXNAVI_VERSION) {
            for (String className : FLEXNAVI_CLASSES) {
                realm.delete(className);
            }
        }
    }

    /**
     * Realm compares configurations when a realm is opened again; all instances are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FlexNaviMigration;
    }

    @Override
    public int hashCode() {
        return FlexNaviMigration.class.hashCode();
    }
}
