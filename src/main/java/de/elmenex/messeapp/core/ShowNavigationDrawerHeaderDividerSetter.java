/*
 * Shared singleton forwarding its argument to AppSettings.setShowNavigationDrawerHeaderDivider
 * after a Boolean cast; the cast happens first, so a wrongly typed value throws ClassCastException
 * without reaching AppSettings.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowNavigationDrawerHeaderDividerSetter implements Setter {

	private static final ShowNavigationDrawerHeaderDividerSetter instance = new ShowNavigationDrawerHeaderDividerSetter();

	private ShowNavigationDrawerHeaderDividerSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setShowNavigationDrawerHeaderDivider((Boolean) value);
	}
}
