package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.realm.migration.EmptyMigration;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Produces a RealmConfiguration from provideUserContentRealmConfig with an EmptyMigration. RealmConfigFactory
 * produces the same type but uses FlexNaviMigration instead.
 */
public final class RealmSetupFactory implements Factory<RealmConfiguration> {
  private final AppModule module;

  private final Provider<EmptyMigration> realmSetupProvider;

  public RealmSetupFactory(AppModule module, Provider<EmptyMigration> realmSetupProvider) {
    assert module != null;
    this.module = module;
    assert realmSetupProvider != null;
    this.realmSetupProvider = realmSetupProvider;
  }

  @Override
  public RealmConfiguration get() {
    // A null RealmConfiguration from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserContentRealmConfig(realmSetupProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(
      AppModule module, Provider<EmptyMigration> realmSetupProvider) {
    return new RealmSetupFactory(module, realmSetupProvider);
  }
}
