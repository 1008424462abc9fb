/*
 * Pairs with the matching Setter class to expose one AppSettings value through the generic Getter
 * interface.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getShowNavigationDrawerHeaderDivider() unchanged; one shared instance serves every caller.
 */
final class ShowNavigationDrawerHeaderDividerGetter implements Getter {

	/**
	 * Built once when the class loads; the private constructor keeps it the only instance.
	 */
	private static final ShowNavigationDrawerHeaderDividerGetter instance = new ShowNavigationDrawerHeaderDividerGetter();

	private ShowNavigationDrawerHeaderDividerGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getShowNavigationDrawerHeaderDivider();
	}
}
