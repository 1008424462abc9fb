/*
 * Dagger factory that creates a DetailPageRouteBuilder around the route provider given to its
 * constructor. get and newInstance both create a new builder on each call.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DetailPageRouteBuilderFactory implements Factory<DetailPageRouteBuilder> {

    private final Provider<DetailPageRoute> routeProvider;

    @Override public DetailPageRouteBuilder get() {
        return newInstance();
    }

    public DetailPageRouteBuilderFactory(Provider<DetailPageRoute> routeProvider) {
        // The assert only runs when JVM assertions are enabled. Otherwise a null provider is
        // stored and the failure shows up later.
        assert routeProvider != null;
        this.routeProvider = routeProvider;
    }

    /**
     * Every builder it creates shares the same route provider.
     */
    public DetailPageRouteBuilder newInstance() {
        return new DetailPageRouteBuilder(routeProvider);
    }

    public static Factory<DetailPageRouteBuilder> create(
            Provider<DetailPageRoute> routeProvider) {
        return new DetailPageRouteBuilderFactory(routeProvider);
    }
}
