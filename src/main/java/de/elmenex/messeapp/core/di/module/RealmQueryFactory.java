package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.bg;
import io.realm.bk;

import javax.inject.Provider;

/**
 * Produces a bg from provideUserContentRealm. RealmInstanceFactory yields the same type through
 * provideDefaultRealm.
 */
public final class RealmQueryFactory implements Factory<bg> {
  private final AppModule module;

  private final Provider<bk> realmProvider;

  public RealmQueryFactory(AppModule module, Provider<bk> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public bg get() {
    // The bk is fetched first on each get(). A null bg throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserContentRealm(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<bg> create(
      AppModule module, Provider<bk> realmProvider) {
    return new RealmQueryFactory(module, realmProvider);
  }
}
