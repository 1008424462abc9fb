package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$5600() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter5600 implements Getter {

	private static final ConfigValueGetter5600 instance = new ConfigValueGetter5600();

	private ConfigValueGetter5600() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$5600();
	}
}
