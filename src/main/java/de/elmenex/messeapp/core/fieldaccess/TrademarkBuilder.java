/*
 * Fluent builder that makes a TrademarkDetailPage from the injected provider and loads one
 * trademark into it. withTrademarkId must be called before build.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Inject;
import javax.inject.Provider;

public class TrademarkBuilder {

    private String trademarkId;

    private Provider<TrademarkDetailPage> pageProvider;

    @Inject
    TrademarkBuilder(Provider<TrademarkDetailPage> pageProvider) {
        this.pageProvider = pageProvider;
    }

    public TrademarkBuilder withTrademarkId(String trademarkId) {
        this.trademarkId = trademarkId;
        return this;
    }

    public TrademarkDetailPage build() {

        // Without an id the build fails here, before any page is created or loaded.
        if (trademarkId == null) {
            throw new IllegalArgumentException("trademark id must be set");
        }

        TrademarkDetailPage page = pageProvider.get();

        // The trademark is loaded before the page is returned, so callers receive a page already
        // tied to that id.
        page.loadTrademark(trademarkId);

        return page;
    }
}
