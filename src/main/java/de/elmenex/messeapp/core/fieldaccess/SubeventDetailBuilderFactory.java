/*
 * Dagger factory for SubeventDetailBuilder. get delegates to newBuilder, which wraps the shared
 * page provider in a new builder on every call, so builders hold independent ids. The
 * constructor's null assert runs only when Java assertions are enabled.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubeventDetailBuilderFactory implements Factory<SubeventDetailBuilder> {

    private final Provider<SubeventDetailPage> subeventProvider;

    @Override
    public SubeventDetailBuilder get() {
        return newBuilder();
    }

    public SubeventDetailBuilderFactory(Provider<SubeventDetailPage> subeventProvider) {
        assert subeventProvider != null;
        this.subeventProvider = subeventProvider;
    }

    public SubeventDetailBuilder newBuilder() {
        return new SubeventDetailBuilder(subeventProvider);
    }

    public static Factory<SubeventDetailBuilder> create(Provider<SubeventDetailPage> subeventProvider) {
        return new SubeventDetailBuilderFactory(subeventProvider);
    }
}
