/*
 * Adapts a static AppSettings read to the Getter interface for code that works only with Getter
 * objects.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getUseCompactNavigationDrawerHeaderStyle() unchanged; one shared instance serves every caller.
 */
final class UseCompactNavigationDrawerHeaderStyleGetter implements Getter {

	private static final UseCompactNavigationDrawerHeaderStyleGetter instance = new UseCompactNavigationDrawerHeaderStyleGetter();

	private UseCompactNavigationDrawerHeaderStyleGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		// This stateless object keeps no copy, so every call queries AppSettings again.
		return AppSettings.getUseCompactNavigationDrawerHeaderStyle();
	}
}
