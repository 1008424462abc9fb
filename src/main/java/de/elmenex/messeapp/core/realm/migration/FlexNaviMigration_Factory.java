/*
 * Enum-singleton Dagger factory that supplies FlexNaviMigration; create() always returns the
 * single INSTANCE constant.
 */
package de.elmenex.messeapp.core.realm.migration;

import dagger.internal.Factory;

/**
 * Creates a new FlexNaviMigration on every get().
 */
public enum FlexNaviMigration_Factory implements Factory<FlexNaviMigration> {
  INSTANCE;

  @Override
  public FlexNaviMigration get() {
    // A fresh instance per call is harmless because FlexNaviMigration.equals treats all instances
    // as equal.
    return new FlexNaviMigration();
  }

  public static Factory<FlexNaviMigration> create() {
    return INSTANCE;
  }
}
