/*
 * Fluent builder that turns a detail page id into a new DetailPageRoute from the injected
 * provider. withDetailPageId must be called before build.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Inject;
import javax.inject.Provider;

public class DetailPageRouteBuilder {

    private String detailPageId;
    private String argument;

    private Provider<DetailPageRoute> routeProvider;

    @Inject
    DetailPageRouteBuilder(Provider<DetailPageRoute> routeProvider) {
        this.routeProvider = routeProvider;
    }

    public DetailPageRouteBuilder withDetailPageId(String detailPageId) {
        this.detailPageId = detailPageId;
        return this;
    }

    public DetailPageRoute build() {

        // A missing id fails fast here, before any route is fetched from the provider.
        if (detailPageId == null) {
            throw new IllegalArgumentException("detail page id must be set");
        }

        // Each build asks the provider again, so separate calls return separate routes, each
        // carrying the id set at that time.
        DetailPageRoute route = routeProvider.get();
        route.setDetailPageId(detailPageId);
        route.setPageId(argument);
        return route;
    }
}
