package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter6900 implements Setter {

	private static final ConfigBooleanSetter6900 instance = new ConfigBooleanSetter6900();

	private ConfigBooleanSetter6900() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$6900((Boolean) value);
	}
}
