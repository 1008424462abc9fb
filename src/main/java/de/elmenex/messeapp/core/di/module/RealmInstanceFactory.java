package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Produces a Realm from provideDefaultRealm. RealmQueryFactory produces the same type through
 * provideUserContentRealm.
 */
public final class RealmInstanceFactory implements Factory<Realm> {
  private final AppModule module;

  private final Provider<RealmConfiguration> realmConfigProvider;

  public RealmInstanceFactory(
      AppModule module, Provider<RealmConfiguration> realmConfigProvider) {
    assert module != null;
    this.module = module;
    assert realmConfigProvider != null;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public Realm get() {
    // The RealmConfiguration is resolved on each get() before the module runs. A null Realm throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDefaultRealm(realmConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(
      AppModule module, Provider<RealmConfiguration> realmConfigProvider) {
    return new RealmInstanceFactory(module, realmConfigProvider);
  }
}
