package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter5700 implements Setter {

	private static final ConfigBooleanSetter5700 instance = new ConfigBooleanSetter5700();

	private ConfigBooleanSetter5700() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$5700((Boolean) value);
	}
}
