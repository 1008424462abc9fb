package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter6100 implements Setter {

	private static final ConfigBooleanSetter6100 instance = new ConfigBooleanSetter6100();

	private ConfigBooleanSetter6100() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$6100((Boolean) value);
	}
}
