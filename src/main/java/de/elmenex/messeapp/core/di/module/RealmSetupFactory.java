package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.realm.migration.EmptyMigration;

import io.realm.bk;

import javax.inject.Provider;

/**
 * Produces a bk from provideUserContentRealmConfig with an EmptyMigration. RealmConfigFactory
 * produces the same type but uses FlexNaviMigration instead.
 */
public final class RealmSetupFactory implements Factory<bk> {
  private final AppModule module;

  private final Provider<EmptyMigration> realmSetupProvider;

  public RealmSetupFactory(AppModule module, Provider<EmptyMigration> realmSetupProvider) {
    assert module != null;
    this.module = module;
    assert realmSetupProvider != null;
    this.realmSetupProvider = realmSetupProvider;
  }

  @Override
  public bk get() {
    // A null bk from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserContentRealmConfig(realmSetupProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<bk> create(
      AppModule module, Provider<EmptyMigration> realmSetupProvider) {
    return new RealmSetupFactory(module, realmSetupProvider);
  }
}
