package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$4800() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter4800 implements Getter {

	private static final ConfigValueGetter4800 instance = new ConfigValueGetter4800();

	private ConfigValueGetter4800() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$4800();
	}
}
