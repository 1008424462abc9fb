/*
 * Injection factory producing a new RoutingPresenterProvider per provide call. It passes the
 * RoutingAdapter provider through unresolved, so adapters are created only when the builder
 * builds. Member injection then runs on the new builder.
 */
package de.elmenex.messeapp.core.routing.list;

import javax.inject.Provider;

public final class RoutingPresenterProviderFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<RoutingPresenterProvider> membersInjector;
    private final Provider<RoutingAdapter> presenterProvider;

    public RoutingPresenterProviderFactory(dagger.MembersInjector<RoutingPresenterProvider> membersInjector,
                                                     Provider<RoutingAdapter> presenterProvider) {
        // Both null checks are assertions and are skipped when assertions are disabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Untyped Factory entry point that simply delegates to provide.
     */
    @Override
    public Object get() {
        return provide();
    }

    public RoutingPresenterProvider provide() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new RoutingPresenterProvider(presenterProvider));
    }

    public static dagger.internal.Factory<RoutingPresenterProvider> create(
            dagger.MembersInjector<RoutingPresenterProvider> membersInjector,
            Provider<RoutingAdapter> presenterProvider) {
        return new RoutingPresenterProviderFactory(membersInjector, presenterProvider);
    }
}
