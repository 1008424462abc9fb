package de.elmenex.messeapp.core.routing;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import javax.inject.Provider;

/**
 * Every get() builds a new RouteTask with a RoutingManager from the provider. It then returns the
 * result of c_2.a called with the delegate and that task.
 */
public final class RouterFactory
    implements b_2<RouteTask> {
  private final a_2<RouteTask> delegate;
  private final Provider<RoutingManager> routingManagerProvider;

  public RouterFactory(a_2<RouteTask> delegate, Provider<RoutingManager> routingManagerProvider) {
    assert delegate != null;
    this.delegate = delegate;
    assert routingManagerProvider != null;
    this.routingManagerProvider = routingManagerProvider;
  }

  @Override
  public RouteTask get() {
    return c_2.a(delegate, new RouteTask(routingManagerProvider.get()));
  }

  public static b_2<RouteTask> create(a_2<RouteTask> delegate, Provider<RoutingManager> routingManagerProvider) {
    return new RouterFactory(delegate, routingManagerProvider);
  }
}
