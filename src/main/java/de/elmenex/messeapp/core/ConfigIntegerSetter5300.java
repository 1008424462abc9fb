package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Integer, so a value of any other type throws ClassCastException.
 */
final class ConfigIntegerSetter5300 implements Setter {

	private static final ConfigIntegerSetter5300 instance = new ConfigIntegerSetter5300();

	private ConfigIntegerSetter5300() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$5300((Integer) value);
	}
}
