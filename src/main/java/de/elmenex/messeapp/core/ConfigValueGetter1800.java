package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$1800() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter1800 implements Getter {

	private static final ConfigValueGetter1800 instance = new ConfigValueGetter1800();

	private ConfigValueGetter1800() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$1800();
	}
}
