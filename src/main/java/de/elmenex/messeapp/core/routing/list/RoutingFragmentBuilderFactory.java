/*
 * Injection factory that returns a new RoutingFragmentBuilder on each provide call. It passes the
 * fragment provider on unresolved, so fragments are requested only when build runs.
 */
package de.elmenex.messeapp.core.routing.list;

import javax.inject.Provider;

public final class RoutingFragmentBuilderFactory implements dagger.internal.Factory {
    private final Provider<RoutingFragment> fragmentProvider;

    public RoutingFragmentBuilderFactory(Provider<RoutingFragment> fragmentProvider) {
        // Checked only when Java assertions are enabled.
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public RoutingFragmentBuilder provide() {
        return new RoutingFragmentBuilder(fragmentProvider);
    }

    public static dagger.internal.Factory<RoutingFragmentBuilder> create(Provider<RoutingFragment> fragmentProvider) {
        return new RoutingFragmentBuilderFactory(fragmentProvider);
    }
}
