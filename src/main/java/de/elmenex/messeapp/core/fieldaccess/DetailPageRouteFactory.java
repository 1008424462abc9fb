/*
 * Dagger factory that creates a DetailPageRoute and applies member injection to it. Each get call
 * yields a new route.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DetailPageRouteFactory implements Factory<DetailPageRoute> {

    private final MembersInjector<DetailPageRoute> membersInjector;

    @Override public DetailPageRoute get() {
        return newInstance();
    }

    public DetailPageRouteFactory(MembersInjector<DetailPageRoute> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public DetailPageRoute newInstance() {
        // The route is constructed first and then passed through the members injector. The object
        // returned is the route after injection.
        return MembersInjectors.injectMembers(membersInjector, new DetailPageRoute());
    }

    public static Factory<DetailPageRoute> create(
            MembersInjector<DetailPageRoute> membersInjector) {
        return new DetailPageRouteFactory(membersInjector);
    }
}
