package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$4600() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter4600 implements Getter {

	private static final ConfigValueGetter4600 instance = new ConfigValueGetter4600();

	private ConfigValueGetter4600() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$4600();
	}
}
