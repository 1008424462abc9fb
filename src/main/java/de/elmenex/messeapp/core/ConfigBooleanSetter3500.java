package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter3500 implements Setter {

	private static final ConfigBooleanSetter3500 instance = new ConfigBooleanSetter3500();

	private ConfigBooleanSetter3500() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$3500((Boolean) value);
	}
}
