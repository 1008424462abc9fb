/*
 * Adapts the background data update flag from AppSettings to the Getter interface, so generic code
 * can read it as an Object.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getIsBackgroundDataUpdateEnabled() unchanged; one shared instance serves every caller.
 */
final class IsBackgroundDataUpdateEnabledGetter implements Getter {

	private static final IsBackgroundDataUpdateEnabledGetter instance = new IsBackgroundDataUpdateEnabledGetter();

	/**
	 * Private, so the static field is the only instance.
	 */
	private IsBackgroundDataUpdateEnabledGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		// No caching here; each call asks AppSettings again.
		return AppSettings.getIsBackgroundDataUpdateEnabled();
	}
}
