package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$5400() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter5400 implements Getter {

	private static final ConfigValueGetter5400 instance = new ConfigValueGetter5400();

	private ConfigValueGetter5400() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$5400();
	}
}
