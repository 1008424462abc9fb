/*
 * Dagger factory for exhibitor detail pages. Each get builds a new ExhibitorDetailPage around a
 * PageComponent taken from its provider, then runs the members injector on that page before
 * returning it. Because injection follows construction, fields filled by the members injector are
 * not yet set while the page constructor runs.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class ExhibitorProvider implements Factory<ExhibitorDetailPage> {
    private final MembersInjector<ExhibitorDetailPage> membersInjector;

    private final Provider<PageComponent> pageComponentProvider;

    public ExhibitorProvider(
            MembersInjector<ExhibitorDetailPage> membersInjector,
            Provider<PageComponent> pageComponentProvider) {
        // Both null checks are assertions, so they only take effect when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert pageComponentProvider != null;
        this.pageComponentProvider = pageComponentProvider;
    }

    @Override
    public ExhibitorDetailPage get() {
        return newInstance();
    }

    public ExhibitorDetailPage newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new ExhibitorDetailPage(pageComponentProvider.get()));
    }

    public static Factory<ExhibitorDetailPage> create(
            MembersInjector<ExhibitorDetailPage> membersInjector,
            Provider<PageComponent> pageComponentProvider) {
        return new ExhibitorProvider(membersInjector, pageComponentProvider);
    }
}
