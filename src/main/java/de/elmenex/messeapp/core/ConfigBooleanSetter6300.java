package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter6300 implements Setter {

	private static final ConfigBooleanSetter6300 instance = new ConfigBooleanSetter6300();

	private ConfigBooleanSetter6300() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$6300((Boolean) value);
	}
}
