package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Integer, so a value of any other type throws ClassCastException.
 */
final class ConfigIntegerSetter5500 implements Setter {

	private static final ConfigIntegerSetter5500 instance = new ConfigIntegerSetter5500();

	private ConfigIntegerSetter5500() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$5500((Integer) value);
	}
}
