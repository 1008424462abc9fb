/*
 * Maps a Hall to the id of the routing-store node keyed by the hall's realm id, wrapped by
 * ParsedDate.ofNullable. When the store has no such node, it passes null instead. RoutingAdapter's
 * route check uses these ids.
 */
package de.elmenex.messeapp.core.routing.list;

import de.elmenex.messeapp.core.realm.edge.Node;
import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.routing.RoutingManager;
import de.elmenex.messeapp.core.tools.ParsedDate;

final class HallOptionalMapper implements io.reactivex.functions.Function {

	/**
	 * The manager whose store is queried on every apply call.
	 */
	private final RoutingManager routePlan;

	private HallOptionalMapper(RoutingManager routePlan) {
		this.routePlan = routePlan;
	}

	public static io.reactivex.functions.Function create(RoutingManager routePlan) {
		return new HallOptionalMapper(routePlan);
	}

	@Override
	public Object apply(Object hall) throws Exception {
		Node routeEntry = routePlan.getStore().getNode(((Hall) hall).getRealmId());
		return ParsedDate.ofNullable(routeEntry == null ? null : routeEntry.getId());
	}

}
