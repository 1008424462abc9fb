/*
 * Builds a RealmConfiguration by passing a FlexNaviMigration from its provider to the module's
 * provideDefaultRealmConfig, asking both again on every get().
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.realm.migration.FlexNaviMigration;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Produces a RealmConfiguration from provideFlexNaviRealmConfig using a FlexNaviMigration. RealmSetupFactory
 * produces the same type from an EmptyMigration.
 */
public final class RealmConfigFactory implements Factory<RealmConfiguration> {
  private final AppModule module;

  /**
   * Supplies the FlexNaviMigration, not a configuration; it is the only argument handed to the
   * module.
   */
  private final Provider<FlexNaviMigration> realmConfigProvider;

  public RealmConfigFactory(
      AppModule module, Provider<FlexNaviMigration> realmConfigProvider) {
    assert module != null;
    this.module = module;
    assert realmConfigProvider != null;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public RealmConfiguration get() {
    // The migration is resolved first; a null configuration from the module throws
    // NullPointerException, so callers always receive a non-null RealmConfiguration.
    return Preconditions.checkNotNull(
        module.provideDefaultRealmConfig(realmConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(
      AppModule module, Provider<FlexNaviMigration> realmConfigProvider) {
    return new RealmConfigFactory(module, realmConfigProvider);
  }
}
