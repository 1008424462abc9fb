/*
 * Page item that records a URL, a news item id and a share-button flag in its extras bundle and
 * creates a new NewsDetailFragment on each call.
 */
package de.elmenex.messeapp.core.pageitems;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.NewsDetailFragment;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

/**
 * website page
 */
public class WebsitePage extends PageItem {

    @Inject
    WebsitePage() {
    }

    void setUrl(String url) {
        getExtras().putString("url", url);
    }

    void runBeforeDisplay(boolean showShareButton) {
        getExtras().putBoolean("showShareButton", showShareButton);
    }

    void setRssNewsItemId(String rssNewsItemId) {
        getExtras().putString("rssNewsItemId", rssNewsItemId);
    }

    @Override
    public Fragment createFragment() {
        return new NewsDetailFragment();
    }

    @Override
    protected String getRegistrationKey() {
        // The stored url is appended to the WEBSITE tracked path, so each URL gets its own key;
        // Bundle.getString gives null for a missing url, and the key then ends in the text null.
        return AnalyticsTracker.TrackedPath.WEBSITE+ getExtras().getString("url");
    }
}
