package de.elmenex.messeapp.core.realm.migration;

import dagger.internal.Factory;

/**
 * Creates a new EmptyMigration on every get().
 */
public enum EmptyMigration_Factory implements Factory<EmptyMigration> {
  INSTANCE;

  @Override
  public EmptyMigration get() {
    return new EmptyMigration();
  }

  public static Factory<EmptyMigration> create() {
    return INSTANCE;
  }
}
