/*
 * Injection factory that builds a new RoutingAdapter on each provide call. The page component and
 * banner repository are resolved at once. The RoutingManager and RouteTask providers are passed on
 * unresolved, so the adapter fetches a manager per load and a task only when the route must be
 * computed. Member injection runs on the new adapter before it is returned.
 */
package de.elmenex.messeapp.core.routing.list;

import javax.inject.Provider;

import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.routing.RouteTask;
import de.elmenex.messeapp.core.routing.RoutingManager;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;

public final class RoutingAdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<RoutingAdapter> membersInjector;
  private final Provider<PageComponent> mainProvider;
  private final Provider<SponsorBannerRepository> appProvider;
  private final Provider<RoutingManager> routePlanProvider;
  private final Provider<RouteTask> loaderProvider;

  public RoutingAdapterFactory(
      dagger.MembersInjector<RoutingAdapter> membersInjector,
      Provider<PageComponent> mainProvider,
      Provider<SponsorBannerRepository> appProvider,
      Provider<RoutingManager> routePlanProvider,
      Provider<RouteTask> loaderProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mainProvider != null;
    this.mainProvider = mainProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert routePlanProvider != null;
    this.routePlanProvider = routePlanProvider;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  /**
   * Untyped Factory entry point that delegates to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public RoutingAdapter provide() {
    return dagger.internal.MembersInjectors.injectMembers(
    	membersInjector,
        new RoutingAdapter(
            mainProvider.get(), appProvider.get(), routePlanProvider, loaderProvider));
  }

  public static dagger.internal.Factory<RoutingAdapter> create(
      dagger.MembersInjector<RoutingAdapter> membersInjector,
      Provider<PageComponent> mainProvider,
      Provider<SponsorBannerRepository> appProvider,
      Provider<RoutingManager> routePlanProvider,
      Provider<RouteTask> loaderProvider) {
    return new RoutingAdapterFactory(
        membersInjector, mainProvider, appProvider, routePlanProvider, loaderProvider);
  }
}
