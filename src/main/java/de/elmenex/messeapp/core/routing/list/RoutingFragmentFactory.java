/*
 * Injection factory that creates a new RoutingFragment per provide call and runs the members
 * injector on it before returning it. get is the untyped entry point that delegates to provide.
 */
package de.elmenex.messeapp.core.routing.list;

public final class RoutingFragmentFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<RoutingFragment> membersInjector;

    public RoutingFragmentFactory(dagger.MembersInjector<RoutingFragment> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return provide();
    }

    public RoutingFragment provide() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new RoutingFragment());
    }

    public static dagger.internal.Factory<RoutingFragment> create(dagger.MembersInjector<RoutingFragment> membersInjector) {
        return new RoutingFragmentFactory(membersInjector);
    }
}
