/*
 * Dagger factory that creates a TrademarkBuilder around the TrademarkDetailPage provider it
 * receives. A new builder is made on each get call.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrademarkBuilderFactory implements Factory<TrademarkBuilder> {

    private final Provider<TrademarkDetailPage> pageProvider;

    @Override public TrademarkBuilder get() {
        return newInstance();
    }

    public TrademarkBuilderFactory(Provider<TrademarkDetailPage> pageProvider) {
        assert pageProvider != null;
        this.pageProvider = pageProvider;
    }

    /**
     * Every builder it creates shares this provider. Each build still gets its page from the
     * provider separately.
     */
    public TrademarkBuilder newInstance() {
        return new TrademarkBuilder(
            pageProvider);
    }

    public static Factory<TrademarkBuilder> create(
            Provider<TrademarkDetailPage> pageProvider) {
        return new TrademarkBuilderFactory(pageProvider);
    }
}
