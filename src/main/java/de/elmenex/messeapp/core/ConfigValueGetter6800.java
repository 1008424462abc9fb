package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$6800() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter6800 implements Getter {

	private static final ConfigValueGetter6800 instance = new ConfigValueGetter6800();

	private ConfigValueGetter6800() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$6800();
	}
}
