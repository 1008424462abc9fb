/*
 * Handles taps on an event's location, choosing the action from the location's type. A page link
 * looks up a PageItem by the main parameter, adds the location's parameter map and calls hide on
 * it. A stand link looks up the stand and builds a stand detail marked on its hall plan. Any other
 * type goes to ActionHandler under the "event" tag. The listener keeps the fragment so it can
 * reach the fragment's presenter and activity.
 */
package de.elmenex.messeapp.core.fragments;

import android.view.View;

import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.realm.event.PendingRecord;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.tools.ActionHandler;

final class LocationClickListener implements View.OnClickListener{

    private final EventDetailFragment fragment;
    private final PendingRecord place;

    private LocationClickListener(EventDetailFragment fragment, final PendingRecord place) {
        this.fragment = fragment;
        this.place = place;
    }

    public static View.OnClickListener create(EventDetailFragment fragment, final PendingRecord place) {

        return new LocationClickListener(fragment, place);
    }

    @Override
    public void onClick(View v) {
        String param = place.getMainParam();
        // The type must not be null here. EventDetailFragment attaches this listener only when
        // getType() is non-null.
        switch(place.getType()) {
            case PAGE_LINK:
                PageItem item = fragment.presenter.getPageItem(param);
                if(item != null) {
                    // If no page item matches the parameter, the tap does nothing.
                    item.addExtraParams(place.getParamMap());
                    item.hide();
                }
                break;
            // The stand is looked up by realmId. If no stand matches, no detail page is shown; the
            // plan is not opened a second time through ActionHandler.
            case STAND_LINK:
                Stand stand = fragment.activity.getRealm().where(Stand.class).equalTo("realmId", param).findFirst();
                if(stand != null) {
                    // The stand detail opens on the stand's hall plan, with the stand's number
                    // marked.
                    fragment.presenter.standDetail().withHallName(stand.getHall().getHallplanId()).withMarkedStandName(stand.getNumber()).build().hide();
                }
                break;
            default:
                // The main parameter is passed on unchanged with the location type.
                ActionHandler.dispatch("event", place.getType(), param);
        }
    }
}
