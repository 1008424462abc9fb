/*
 * Navigation item that opens a DynamicDetailFragment for one detail page. It stores the page id in
 * its extras, and the fragment and registration key read it from there.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.fragments.DynamicDetailFragment;
import de.elmenex.messeapp.core.injection.PageItem;

public class DetailPageRoute extends PageItem {

    @Inject
    DetailPageRoute(){}

    void setDetailPageId(String id) {
        getExtras().putString("detailPageId", id);
    }

    @Override
    public Fragment createFragment() {
        return new DynamicDetailFragment();
    }

    @Override
    protected String getRegistrationKey() {
        // The key is the SPECIAL_FAIR_DETAIL path text followed by the stored id. For example, the
        // id "7" produces that path text with "7" appended.
        return TrackedPath.SPECIAL_FAIR_DETAIL.toString() + getExtras().getString("detailPageId");
    }
}
