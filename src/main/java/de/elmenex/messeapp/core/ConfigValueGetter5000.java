package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$5000() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter5000 implements Getter {

	private static final ConfigValueGetter5000 instance = new ConfigValueGetter5000();

	private ConfigValueGetter5000() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$5000();
	}
}
