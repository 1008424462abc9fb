package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$6400() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter6400 implements Getter {

	private static final ConfigValueGetter6400 instance = new ConfigValueGetter6400();

	private ConfigValueGetter6400() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$6400();
	}
}
