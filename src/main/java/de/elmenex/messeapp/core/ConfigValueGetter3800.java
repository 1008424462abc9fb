package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$3800() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter3800 implements Getter {

	private static final ConfigValueGetter3800 instance = new ConfigValueGetter3800();

	private ConfigValueGetter3800() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$3800();
	}
}
