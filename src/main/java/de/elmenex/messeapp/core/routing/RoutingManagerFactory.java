/*
 * Dagger factory creating a new RoutingManager on each get() from the Realm provider it holds, so
 * each manager loads its own entry and exit lists.
 */
package de.elmenex.messeapp.core.routing;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class RoutingManagerFactory
    implements Factory<RoutingManager> {
  private final Provider<Realm> realmProvider;

  public RoutingManagerFactory(Provider<Realm> realmProvider) {
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public RoutingManager get() {
    return new RoutingManager(
        realmProvider
    );
  }

  public static Factory<RoutingManager> create(Provider<Realm> realmProvider) {
    return new RoutingManagerFactory(realmProvider);
  }
}
