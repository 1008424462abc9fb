package de.elmenex.messeapp.core.datamigration;

import io.realm.Realm;

import java.util.Map;

/**
 * Captures a map and a class name and passes them, together with the Realm given to execute, to
 * OrmLiteUserContentMigrationTask.
 */
final class MigrationTaskTransaction implements Realm.Transaction {

    private final Map map;
    private final String className;

    private MigrationTaskTransaction(Map map, String className) {
        this.map = map;
        this.className = className;
    }

    public static Realm.Transaction create(Map map, String className) {
        return new MigrationTaskTransaction(map, className);
    }

    @Override
    public void execute(Realm realm) {
        OrmLiteUserContentMigrationTask.saveTopicRecords(map, className, realm);
    }
}
