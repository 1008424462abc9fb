/*
 * Dagger factory that creates an EventRouteBuilder around the EventRoute provider it receives. A
 * new builder is made on each call.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EventRouteBuilderFactory implements Factory<EventRouteBuilder> {

    private final Provider<EventRoute> routeProvider;

    @Override public EventRouteBuilder get() {
        return newInstance();
    }

    public EventRouteBuilderFactory(Provider<EventRoute> routeProvider) {
        assert routeProvider != null;
        this.routeProvider = routeProvider;
    }

    /**
     * Each builder it creates uses the same provider, so routes still come from that provider one
     * build at a time.
     */
    public EventRouteBuilder newInstance() {
        return new EventRouteBuilder(routeProvider);
    }

    public static Factory<EventRouteBuilder> create(
            Provider<EventRoute> routeProvider) {
        return new EventRouteBuilderFactory(routeProvider);
    }
}
