package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$3600() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter3600 implements Getter {

	private static final ConfigValueGetter3600 instance = new ConfigValueGetter3600();

	private ConfigValueGetter3600() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$3600();
	}
}
