/*
 * Adapts AppSettings.setUseCompactNavigationDrawerHeaderStyle to the Setter interface. getInstance
 * returns the one instance created at class load, and non-Boolean values throw ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class UseCompactNavigationDrawerHeaderStyleSetter implements Setter {

	private static final UseCompactNavigationDrawerHeaderStyleSetter instance = new UseCompactNavigationDrawerHeaderStyleSetter();

	private UseCompactNavigationDrawerHeaderStyleSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setUseCompactNavigationDrawerHeaderStyle((Boolean) value);
	}
}
