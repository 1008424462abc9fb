package de.elmenex.messeapp.core.fragments.routing;

import de.elmenex.messeapp.core.routing.RouteTask;
import de.elmenex.module.android.listengine.event.ListRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a ListRefreshEvent for the adapter's list tag when routing finishes. routingSource is read at
 * that moment, so it is the one set in the last onResume.
 */
final class RoutingLoadCallback implements RouteTask.Callback {
    private final RoutingFragment fragment;

    private RoutingLoadCallback(RoutingFragment fragment){
        this.fragment = fragment;
    }

    public static RouteTask.Callback create(RoutingFragment fragment) {
        return new RoutingLoadCallback(fragment);
    }

    @Override
    public void onDone() {
        EventBus.getDefault().post(new ListRefreshEvent(this.fragment.routingSource.getTransitionName()));
    }
}
