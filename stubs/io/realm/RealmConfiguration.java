/*
 * Stand-in for Realm (the native object store can't run here): where a store lives and how it is
 * opened. All Realm instances whose configurations name the same directory and file share one
 * in-memory store in the process.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.annotations.RealmModule;

/**
 * There is no equals or hashCode here, unlike Realm's RealmConfiguration, so two configurations
 * with the same settings are unequal.
 */
public class RealmConfiguration {

    private static final String DEFAULT_REALM_NAME = "default.realm";

    final File directory;
    final String name;
    final String path;
    final long schemaVersion;
    final RealmMigration migration;
    final List<Object> modules;
    final boolean deleteRealmIfMigrationNeeded;
    final boolean inMemory;

    private RealmConfiguration(Builder builder) {
        directory = builder.directory;
        name = builder.name;
        // This is the absolute path, not the canonical one that Realm uses, so two spellings of
        // one file (through .. or a symbolic link) give two separate stores here.
        path = new File(directory, name).getAbsolutePath();
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        modules = Collections.unmodifiableList(new ArrayList<Object>(builder.modules));
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        inMemory = builder.inMemory;
    }

    @Override
    public String toString() {
        return "RealmConfiguration " + path + " (schema version " + schemaVersion + ")";
    }

    public static class Builder {
        private File directory;
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private final List<Object> modules = new ArrayList<Object>();
        private boolean deleteRealmIfMigrationNeeded;
        private boolean inMemory;

        public Builder() {
            Context context = Realm.applicationContext;
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder directory(File directory) {
            if (directory == null) {
                throw new IllegalArgumentException("Non-null 'dir' required.");
            }
            if (directory.isFile()) {
                throw new IllegalArgumentException("'dir' is a file, not a directory: " + directory.getAbsolutePath() + ".");
            }
            if (!directory.exists() && !directory.mkdirs()) {
                throw new IllegalArgumentException("Could not create the specified directory: " + directory.getAbsolutePath() + ".");
            }
            this.directory = directory;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            List<Object> all = new ArrayList<Object>();
            all.add(baseModule);
            if (additionalModules != null) {
                all.addAll(Arrays.asList(additionalModules));
            }
            for (Object module : all) {
                if (module == null) {
                    throw new IllegalArgumentException("Non-null 'modules' required.");
                }
                if (!module.getClass().isAnnotationPresent(RealmModule.class)) {
                    throw new IllegalArgumentException(module.getClass().getCanonicalName()
                            + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
                modules.add(module);
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
