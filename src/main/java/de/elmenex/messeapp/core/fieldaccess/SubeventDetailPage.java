/*
 * Page item for one subevent, identified only by the id stored in its extras under "subeventId".
 * createFragment returns a new SubeventDetailFragment on each call. The analytics registration key
 * is the tracked path followed by that id, so the id must be set first.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.SubeventDetailFragment;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

public class SubeventDetailPage extends PageItem {

    @Inject
    SubeventDetailPage() {

    }

    void setSubeventId( final String subeventId ) {
        getExtras().putString("subeventId", subeventId);
    }

    @Override
    public Fragment createFragment() {
        return new SubeventDetailFragment();
    }

    @Override
    protected String getRegistrationKey() {
        return AnalyticsTracker.TrackedPath.SUBEVENT_DETAILS.toString() + getExtras().getString("subeventId");
    }
}
