package de.elmenex.messeapp.core.routing.list;

import de.elmenex.messeapp.core.realm.exhibition.Hall;

/**
 * arrow represents a route edge
 */
public class RoutingArrowItem {
	/**
	 * Picks the hall section the arrow row is grouped under.
	 */
	public Hall hall;

	/**
	 * @param hall the hall the arrow belongs to
	 */
	public RoutingArrowItem(Hall hall) {
		super();
		this.hall = hall;
	}

}
