package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Produces a Realm from provideUserContentRealm. RealmInstanceFactory yields the same type through
 * provideDefaultRealm.
 */
public final class RealmQueryFactory implements Factory<Realm> {
  private final AppModule module;

  private final Provider<RealmConfiguration> realmProvider;

  public RealmQueryFactory(AppModule module, Provider<RealmConfiguration> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public Realm get() {
    // The RealmConfiguration is fetched first on each get(). A null Realm throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserContentRealm(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(
      AppModule module, Provider<RealmConfiguration> realmProvider) {
    return new RealmQueryFactory(module, realmProvider);
  }
}
