/*
 * Shared stateless section key function for the routing list. It finds the hall behind an arrow,
 * stand or pass-through row and returns that hall's section title, so getCounter groups each
 * hall's rows together.
 */
package de.elmenex.messeapp.core.routing.list;

import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;

final class RoutingItemKeyFunction implements io.reactivex.functions.Function {

	private static final RoutingItemKeyFunction INSTANCE = new RoutingItemKeyFunction();

	private RoutingItemKeyFunction() {
	}

	public static io.reactivex.functions.Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object item) throws Exception {
		Hall sectionHall = null;
		if (item instanceof RoutingArrowItem) {
			sectionHall = ((RoutingArrowItem) item).hall;
		} else if (item instanceof StandBinding) {
			sectionHall = ((StandBinding) item).getStand().getHall();
		} else if (item instanceof PassThroughHallItem) {
			sectionHall = ((PassThroughHallItem) item).hall;
		}

		// Rows of other types, and rows whose hall is null, all fall into the section keyed by the
		// empty string.
		return sectionHall == null ? "" : sectionHall.getSectionTitle();
	}

}
