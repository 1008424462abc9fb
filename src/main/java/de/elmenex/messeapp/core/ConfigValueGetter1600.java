package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$1600() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter1600 implements Getter {

	private static final ConfigValueGetter1600 instance = new ConfigValueGetter1600();

	private ConfigValueGetter1600() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$1600();
	}
}
