package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$3400() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter3400 implements Getter {

	private static final ConfigValueGetter3400 instance = new ConfigValueGetter3400();

	private ConfigValueGetter3400() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$3400();
	}
}
