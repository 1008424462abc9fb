/*
 * Fluent builder that makes an EventRoute for a given event id, using a new route from the
 * injected provider. withEventId must be called before build.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Inject;
import javax.inject.Provider;

public class EventRouteBuilder {

    private String eventId;
    private String argument;

    private Provider<EventRoute> routeProvider;

    @Inject
    EventRouteBuilder(Provider<EventRoute> routeProvider) {
        this.routeProvider = routeProvider;
    }

    public EventRouteBuilder withEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public EventRoute build() {

        // Without an id the build fails here, and the provider is never asked for a route.
        if (eventId == null) {
            throw new IllegalArgumentException("event id must be set");
        }

        // The id is set before the title so that the route's registration key is ready by the time
        // it is returned.
        EventRoute route = routeProvider.get();
        route.setEventId(eventId);
        route.setCustomTitle(argument);
        return route;
    }
}
