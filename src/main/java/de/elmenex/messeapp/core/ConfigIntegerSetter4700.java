package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Integer, so a value of any other type throws ClassCastException.
 */
final class ConfigIntegerSetter4700 implements Setter {

	private static final ConfigIntegerSetter4700 instance = new ConfigIntegerSetter4700();

	private ConfigIntegerSetter4700() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$4700((Integer) value);
	}
}
