package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Integer, so a value of any other type throws ClassCastException.
 */
final class ConfigIntegerSetter4900 implements Setter {

	private static final ConfigIntegerSetter4900 instance = new ConfigIntegerSetter4900();

	private ConfigIntegerSetter4900() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$4900((Integer) value);
	}
}
