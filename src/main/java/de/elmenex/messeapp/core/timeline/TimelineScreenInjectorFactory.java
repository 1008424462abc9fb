/*
 * Dagger factory that creates TimelineScreenInjector instances. Each get() creates a new injector,
 * and that injector takes one TimelineScreen from the provider when it is constructed.
 */
package de.elmenex.messeapp.core.timeline;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TimelineScreenInjectorFactory implements Factory<TimelineScreenInjector> {
    private final Provider<TimelineScreen> provider;

    @Override
    public TimelineScreenInjector get() {
        return createInjector();
    }

    public TimelineScreenInjectorFactory(Provider<TimelineScreen> provider) {

        // This check only runs when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    
    public TimelineScreenInjector createInjector() {
        return new TimelineScreenInjector(provider);
    }

    /** Creates an injector using the provided providers. */
    public static Factory<TimelineScreenInjector> create(Provider<TimelineScreen> provider) {
        return new TimelineScreenInjectorFactory(provider);
    }
}
