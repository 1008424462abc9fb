package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$4200() unchanged; one shared instance serves every caller.
 */
final class ConfigValueGetter4200 implements Getter {

	private static final ConfigValueGetter4200 instance = new ConfigValueGetter4200();

	private ConfigValueGetter4200() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$4200();
	}
}
