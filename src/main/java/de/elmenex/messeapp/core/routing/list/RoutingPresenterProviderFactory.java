package de.elmenex.messeapp.core.routing.list;

import javax.inject.Provider;

/**
 * Each get() creates a new RoutingPresenterProvider and applies member injection to it before
 * returning it.
 */
public final class RoutingPresenterProviderFactory implements a.a.b_2 {
    private final a.a_2<RoutingPresenterProvider> membersInjector;
    private final Provider<RoutingAdapter> presenterProvider;

    public RoutingPresenterProviderFactory(a.a_2<RoutingPresenterProvider> membersInjector,
                                                     Provider<RoutingAdapter> presenterProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public RoutingPresenterProvider provide() {
        return a.a.c_2.a(
                membersInjector, new RoutingPresenterProvider(presenterProvider));
    }

    public static a.a.b_2<RoutingPresenterProvider> create(
            a.a_2<RoutingPresenterProvider> membersInjector,
            Provider<RoutingAdapter> presenterProvider) {
        return new RoutingPresenterProviderFactory(membersInjector, presenterProvider);
    }
}
