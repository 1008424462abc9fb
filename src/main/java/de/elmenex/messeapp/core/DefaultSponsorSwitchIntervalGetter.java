/*
 * Exposes one AppSettings value through the generic Getter interface, so code that only knows
 * Getter can read it as an Object.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getDefaultSponsorSwitchInterval() unchanged; one shared instance serves every caller.
 */
final class DefaultSponsorSwitchIntervalGetter implements Getter {

	private static final DefaultSponsorSwitchIntervalGetter instance = new DefaultSponsorSwitchIntervalGetter();

	/**
	 * Private, so the static field stays the only instance.
	 */
	private DefaultSponsorSwitchIntervalGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		// Reads the setting again on every call and caches nothing.
		return AppSettings.getDefaultSponsorSwitchInterval();
	}
}
