/*
 * Collects the settings of a PDF page through chained with-calls and builds a PdfPageItem from the
 * injected provider.
 */
package de.elmenex.messeapp.core.pageitems;

import javax.inject.Inject;
import javax.inject.Provider;

public class PdfPageItemBuilder {

    private String name;
    private String title;
    private String iconUrl;
    private String shortTitle;
    private String filePath;
    private Provider<PdfPageItem> itemProvider;

    @Inject
    PdfPageItemBuilder(Provider<PdfPageItem> itemProvider) {
        this.itemProvider = itemProvider;
    }

    public PdfPageItemBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public PdfPageItemBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public PdfPageItemBuilder withIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public PdfPageItemBuilder withShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
        return this;
    }

    public PdfPageItemBuilder withFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public PdfPageItem build() {
        // title and filePath are required because PdfPageItem.displayPage copies the file at
        // filePath and names the cached copy title plus ".pdf"; without them build throws before
        // touching the provider.
        if (title == null || filePath == null) {
            throw new IllegalArgumentException("title and filePath must be set");
        }

        PdfPageItem item = itemProvider.get();
        // name becomes the page id, which PdfPageItem logs when the copy fails.
        item.setPageId(name);
        item.setTitle(title);
        // Without a shortTitle, the custom title repeats title.
        item.setCustomTitle(shortTitle == null ? title : shortTitle);
        item.setSubtitle(iconUrl);
        item.setFilePath(filePath);
        return item;
    }

}
