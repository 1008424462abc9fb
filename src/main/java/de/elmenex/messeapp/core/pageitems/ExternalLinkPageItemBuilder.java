/*
 * Collects page attributes through chained with-calls and turns them into an ExternalLinkPageItem
 * taken from the injected provider.
 */
package de.elmenex.messeapp.core.pageitems;

import javax.inject.Inject;
import javax.inject.Provider;

public class ExternalLinkPageItemBuilder {

    private String title;
    private String subtitle;
    private String iconUrl;
    private String shortTitle;
    private String url;
    private Provider<ExternalLinkPageItem> itemProvider;

    @Inject
    ExternalLinkPageItemBuilder(Provider<ExternalLinkPageItem> itemProvider) {
        this.itemProvider = itemProvider;
    }

    public ExternalLinkPageItemBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public ExternalLinkPageItemBuilder withSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ExternalLinkPageItemBuilder withIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public ExternalLinkPageItemBuilder withShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
        return this;
    }

    public ExternalLinkPageItemBuilder withUrl(String url) {
        this.url = url;
        return this;
    }

    public ExternalLinkPageItem build() {
        // url is the only required value, so build fails here before asking the provider for an
        // item.
        if (url == null) {
            throw new IllegalArgumentException("url must be set");
        }

        ExternalLinkPageItem item = itemProvider.get();
        item.setPageId(title);
        item.setTitle(subtitle);
        // When no shortTitle is given, subtitle is used for the custom title.
        item.setCustomTitle(shortTitle == null ? subtitle : shortTitle);
        item.setSubtitle(iconUrl);
        // loadUrl runs last and fills the item's extras with the normalized url, which the item's
        // registration key is built from.
        item.loadUrl(url);
        return item;
    }

}
