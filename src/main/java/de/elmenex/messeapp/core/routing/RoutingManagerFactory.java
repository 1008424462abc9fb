package de.elmenex.messeapp.core.routing;

import a.a.b_2;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Every get() builds a new RoutingManager, which reads the saved indices from preferences again.
 */
public final class RoutingManagerFactory
    implements b_2<RoutingManager> {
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

  public static b_2<RoutingManager> create(Provider<Realm> realmProvider) {
    return new RoutingManagerFactory(realmProvider);
  }
}
