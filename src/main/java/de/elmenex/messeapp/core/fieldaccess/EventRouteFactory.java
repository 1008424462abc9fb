/*
 * Dagger factory that creates an EventRoute and applies member injection to it, giving a new
 * instance on each get call.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EventRouteFactory implements Factory<EventRoute> {

    private final MembersInjector<EventRoute> membersInjector;

    @Override public EventRoute get() {
        return newInstance();
    }

    public EventRouteFactory(MembersInjector<EventRoute> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public EventRoute newInstance() {
        // Construction comes first, then injection, and the route returned is the injected
        // instance.
        return MembersInjectors.injectMembers(membersInjector, new EventRoute());
    }

    public static Factory<EventRoute> create(MembersInjector<EventRoute> membersInjector) {
        return new EventRouteFactory(membersInjector);
    }
}
