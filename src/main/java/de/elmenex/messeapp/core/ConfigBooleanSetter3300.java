package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter3300 implements Setter {

	private static final ConfigBooleanSetter3300 instance = new ConfigBooleanSetter3300();

	private ConfigBooleanSetter3300() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$3300((Boolean) value);
	}
}
