package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$4400() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter4400 implements Getter {

	private static final ConfigValueGetter4400 instance = new ConfigValueGetter4400();

	private ConfigValueGetter4400() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$4400();
	}
}
