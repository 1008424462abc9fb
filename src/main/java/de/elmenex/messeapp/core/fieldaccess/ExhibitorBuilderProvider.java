/*
 * Dagger factory that returns a new ExhibitorBuilder on each get. Every builder it makes shares
 * the one page provider given at construction, and create is the static way to obtain the factory.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorBuilderProvider implements Factory<ExhibitorBuilder> {
    private final Provider<ExhibitorDetailPage> exhibitorProvider;

    public ExhibitorBuilderProvider(Provider<ExhibitorDetailPage> exhibitorProvider) {
        // This null check is an assertion, so it only runs when assertions are enabled.
        assert exhibitorProvider != null;
        this.exhibitorProvider = exhibitorProvider;
    }

    @Override
    public ExhibitorBuilder get() {
        return newBuilder();
    }

    public ExhibitorBuilder newBuilder() {

        return new ExhibitorBuilder(exhibitorProvider);
    }

    public static Factory<ExhibitorBuilder> create(Provider<ExhibitorDetailPage> exhibitorProvider) {
        return new ExhibitorBuilderProvider(exhibitorProvider);
    }
}
