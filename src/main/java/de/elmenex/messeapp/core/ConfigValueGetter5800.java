package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$5800() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter5800 implements Getter {

	private static final ConfigValueGetter5800 instance = new ConfigValueGetter5800();

	private ConfigValueGetter5800() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$5800();
	}
}
