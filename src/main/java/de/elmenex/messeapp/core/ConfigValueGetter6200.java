package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$6200() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter6200 implements Getter {

	private static final ConfigValueGetter6200 instance = new ConfigValueGetter6200();

	private ConfigValueGetter6200() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$6200();
	}
}
