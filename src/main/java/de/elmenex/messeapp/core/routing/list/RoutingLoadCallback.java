/*
 * Holds the arguments of one RoutingAdapter.load call while a RouteTask computes the route. When
 * the task reports completion, it replays them into buildRouteItems.
 */
package de.elmenex.messeapp.core.routing.list;

import java.util.Set;

import de.elmenex.messeapp.core.routing.RouteTask;
import de.elmenex.messeapp.core.routing.RoutingManager;
import de.elmenex.module.android.listengine.a.DataSource;

final class RoutingLoadCallback implements RouteTask.Callback {

	private final RoutingAdapter owner;
	private final String[] exhibitorIds;
	private final RoutingManager routePlan;
	private final Set hallsToShow;
	private final DataSource.ResultCallback callback;

	private RoutingLoadCallback(
			RoutingAdapter owner, String[] exhibitorIds, RoutingManager routePlan,
			Set hallsToShow, DataSource.ResultCallback callback) {
		this.owner = owner;
		this.exhibitorIds = exhibitorIds;
		this.routePlan = routePlan;
		this.hallsToShow = hallsToShow;
		this.callback = callback;
	}

	public static RouteTask.Callback create(
			RoutingAdapter owner, String[] exhibitorIds, RoutingManager routePlan,
			Set hallsToShow, DataSource.ResultCallback callback) {
		return new RoutingLoadCallback(owner, exhibitorIds, routePlan, hallsToShow, callback);
	}

	@Override
	public void onDone() {
		// owner.realm is read at completion time rather than at creation, so a refresh in between
		// makes the build use the newer realm. The hallsToShow set created by load is consumed
		// here.
		owner.buildRouteItems(owner.realm, exhibitorIds, routePlan, hallsToShow, callback);
	}
}
