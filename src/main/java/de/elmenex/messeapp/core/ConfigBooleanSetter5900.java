package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter5900 implements Setter {

	private static final ConfigBooleanSetter5900 instance = new ConfigBooleanSetter5900();

	private ConfigBooleanSetter5900() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$5900((Boolean) value);
	}
}
