package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$7000() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter7000 implements Getter {

	private static final ConfigValueGetter7000 instance = new ConfigValueGetter7000();

	private ConfigValueGetter7000() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$7000();
	}
}
