package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Integer, so a value of any other type throws ClassCastException.
 */
final class ConfigIntegerSetter5100 implements Setter {

	private static final ConfigIntegerSetter5100 instance = new ConfigIntegerSetter5100();

	private ConfigIntegerSetter5100() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$5100((Integer) value);
	}
}
