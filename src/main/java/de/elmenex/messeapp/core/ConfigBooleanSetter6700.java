package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter6700 implements Setter {

	private static final ConfigBooleanSetter6700 instance = new ConfigBooleanSetter6700();

	private ConfigBooleanSetter6700() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$6700((Boolean) value);
	}
}
