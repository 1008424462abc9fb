package de.elmenex.messeapp.core.datamigration;

import io.realm.bg;

import java.util.Map;

/**
 * Captures a map and a class name and passes them, together with the bg given to a, to
 * OrmLiteUserContentMigrationTask.
 */
final class MigrationTaskTransaction implements bg.a_2 {

    private final Map map;
    private final String className;

    private MigrationTaskTransaction(Map map, String className) {
        this.map = map;
        this.className = className;
    }

    public static bg.a_2 create(Map map, String className) {
        return new MigrationTaskTransaction(map, className);
    }

    @Override
    public void a(bg realm) {
        OrmLiteUserContentMigrationTask._lambda$doInBackground$0(map, className, realm);
    }
}
