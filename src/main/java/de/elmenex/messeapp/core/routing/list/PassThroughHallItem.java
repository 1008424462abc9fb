package de.elmenex.messeapp.core.routing.list;

import de.elmenex.messeapp.core.realm.exhibition.Hall;

/**
 * Row for a hall the route passes through without any favorite exhibitors.
 */
public class PassThroughHallItem {
	/**
	 * Also picks the list section this row is grouped under.
	 */
	public Hall hall;
	public String title;

	/**
	 * a hall on the route that has no favorite exhibitors
	 *
	 * @param hall  the hall passed through
	 * @param title the text shown for the hall
	 */
	public PassThroughHallItem(Hall hall, String title) {
		super();
		this.hall = hall;
		this.title = title;
	}

}
