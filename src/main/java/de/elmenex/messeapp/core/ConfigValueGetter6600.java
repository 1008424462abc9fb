package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$6600() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter6600 implements Getter {

	private static final ConfigValueGetter6600 instance = new ConfigValueGetter6600();

	private ConfigValueGetter6600() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$6600();
	}
}
