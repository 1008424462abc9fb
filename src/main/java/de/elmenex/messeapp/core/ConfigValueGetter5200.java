package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$5200() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter5200 implements Getter {

	private static final ConfigValueGetter5200 instance = new ConfigValueGetter5200();

	private ConfigValueGetter5200() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$5200();
	}
}
