package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$4000() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter4000 implements Getter {

	private static final ConfigValueGetter4000 instance = new ConfigValueGetter4000();

	private ConfigValueGetter4000() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$4000();
	}
}
