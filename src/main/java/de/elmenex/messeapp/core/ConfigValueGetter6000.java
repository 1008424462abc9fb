package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$6000() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter6000 implements Getter {

	private static final ConfigValueGetter6000 instance = new ConfigValueGetter6000();

	private ConfigValueGetter6000() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$6000();
	}
}
