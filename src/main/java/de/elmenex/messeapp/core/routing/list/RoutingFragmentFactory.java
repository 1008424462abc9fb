package de.elmenex.messeapp.core.routing.list;

/**
 * Each get() creates a new RoutingFragment and applies member injection to it before handing it
 * out.
 */
public final class RoutingFragmentFactory implements a.a.b_2 {
    private final a.a_2<RoutingFragment> membersInjector;

    public RoutingFragmentFactory(a.a_2<RoutingFragment> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return provide();
    }

    public RoutingFragment provide() {
        return a.a.c_2.a(membersInjector, new RoutingFragment());
    }

    public static a.a.b_2<RoutingFragment> create(a.a_2<RoutingFragment> membersInjector) {
        return new RoutingFragmentFactory(membersInjector);
    }
}
