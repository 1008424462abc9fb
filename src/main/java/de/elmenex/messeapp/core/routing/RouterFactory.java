package de.elmenex.messeapp.core.routing;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Every get() builds a new RouteTask with a RoutingManager from the provider. It then returns the
 * result of MembersInjectors.injectMembers called with the delegate and that task.
 */
public final class RouterFactory
    implements Factory<RouteTask> {
  private final MembersInjector<RouteTask> delegate;
  private final Provider<RoutingManager> routingManagerProvider;

  public RouterFactory(MembersInjector<RouteTask> delegate, Provider<RoutingManager> routingManagerProvider) {
    assert delegate != null;
    this.delegate = delegate;
    assert routingManagerProvider != null;
    this.routingManagerProvider = routingManagerProvider;
  }

  @Override
  public RouteTask get() {
    return MembersInjectors.injectMembers(delegate, new RouteTask(routingManagerProvider.get()));
  }

  public static Factory<RouteTask> create(MembersInjector<RouteTask> delegate, Provider<RoutingManager> routingManagerProvider) {
    return new RouterFactory(delegate, routingManagerProvider);
  }
}
