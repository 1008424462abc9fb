/*
 * Two-step builder: forItem captures an EventRecord in a new inner ItemBuilder, and its build
 * draws a WebsitePage from the provider and copies the record's news item id and URL plus the
 * share-button flag into it.
 */
package de.elmenex.messeapp.core.pageitems;

import de.elmenex.messeapp.core.realm.event2.EventRecord;

import javax.inject.Inject;
import javax.inject.Provider;

public class WebsitePageBuilder {

    private Provider<WebsitePage> pageProvider;

    @Inject
    WebsitePageBuilder(Provider<WebsitePage> pageProvider) {
        this.pageProvider = pageProvider;
    }

    public ItemBuilder forItem(EventRecord item) {
        ItemBuilder build = new ItemBuilder();
        build.item = item;
        return build;
    }

    public class ItemBuilder {

        /**
         * Defaults to false when showShareButton is never called.
         */
        private boolean showShareButton;

        private EventRecord item;

        public ItemBuilder showShareButton(boolean display) {
            this.showShareButton = display;
            return this;
        }

        public WebsitePage build() {
            WebsitePage websitePage = pageProvider.get();
            websitePage.setRssNewsItemId(item.getRssNewsItemId());
            websitePage.setUrl(item.getUrl());
            websitePage.runBeforeDisplay(showShareButton);
            return websitePage;
        }
    }
}
