/*
 * Navigation item that opens an EventDetailFragment for one event. It stores the event id both in
 * a field and in its extras.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.fragments.EventDetailFragment;
import de.elmenex.messeapp.core.injection.PageItem;

public class EventRoute extends PageItem {

    /**
     * The field is set together with the "eventId" extra in setEventId. getRegistrationKey reads
     * only the field.
     */
    private String eventId;


    @Inject
    EventRoute(){}

    void setEventId(String id) {
        this.eventId = id;
        getExtras().putString("eventId", id);
    }

    @Override
    public Fragment createFragment() {
        return new EventDetailFragment();
    }

    @Override
    protected String getRegistrationKey() {
        // If no event id has been set, there is no registration key and null is returned.
        // Otherwise the EVENT_DETAILS path text is followed by the id.
        if(eventId == null){
            return null;
        }else{
            return TrackedPath.EVENT_DETAILS.toString() + eventId;
        }
    }
}
