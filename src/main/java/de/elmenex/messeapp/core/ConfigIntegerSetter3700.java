package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Integer, so a value of any other type throws ClassCastException.
 */
final class ConfigIntegerSetter3700 implements Setter {

	private static final ConfigIntegerSetter3700 instance = new ConfigIntegerSetter3700();

	private ConfigIntegerSetter3700() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$3700((Integer) value);
	}
}
