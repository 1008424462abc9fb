/*
 * Dagger factory for TrademarkDetailPage, which needs a PageComponent both to be constructed and
 * to be member-injected. On each call, newInstance takes a PageComponent from dependencyProvider,
 * passes it to the constructor, and then runs the members injector on the new page. The
 * constructor never sees injected members, because injection happens only after construction.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.elmenex.messeapp.core.injection.PageComponent;

public final class TrademarkDetailPageFactory implements Factory<TrademarkDetailPage> {

    private final MembersInjector<TrademarkDetailPage> membersInjector;
    /**
     * This provider is queried once per newInstance call, not once when the factory is created.
     */
    private final Provider<PageComponent> dependencyProvider;

    @Override public TrademarkDetailPage get() {
        return newInstance();
    }

    public TrademarkDetailPageFactory(MembersInjector<TrademarkDetailPage> membersInjector,
                                      Provider<PageComponent> dependencyProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    public TrademarkDetailPage newInstance() {
        // The new page is constructed with the component first, then injected, and the injected
        // instance is returned.
        return MembersInjectors.injectMembers(membersInjector, new TrademarkDetailPage(dependencyProvider.get()));
    }

    public static Factory<TrademarkDetailPage> create(
            MembersInjector<TrademarkDetailPage> membersInjector,
            Provider<PageComponent> dependencyProvider) {
        return new TrademarkDetailPageFactory(membersInjector, dependencyProvider);
    }
}
