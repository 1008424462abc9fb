package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.bg;
import io.realm.bk;

import javax.inject.Provider;

/**
 * Produces a bg from provideDefaultRealm. RealmQueryFactory produces the same type through
 * provideUserContentRealm.
 */
public final class RealmInstanceFactory implements Factory<bg> {
  private final AppModule module;

  private final Provider<bk> realmConfigProvider;

  public RealmInstanceFactory(
      AppModule module, Provider<bk> realmConfigProvider) {
    assert module != null;
    this.module = module;
    assert realmConfigProvider != null;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public bg get() {
    // The bk is resolved on each get() before the module runs. A null bg throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDefaultRealm(realmConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<bg> create(
      AppModule module, Provider<bk> realmConfigProvider) {
    return new RealmInstanceFactory(module, realmConfigProvider);
  }
}
