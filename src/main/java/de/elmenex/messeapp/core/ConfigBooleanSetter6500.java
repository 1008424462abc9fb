package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter6500 implements Setter {

	private static final ConfigBooleanSetter6500 instance = new ConfigBooleanSetter6500();

	private ConfigBooleanSetter6500() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$6500((Boolean) value);
	}
}
