package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter1700 implements Setter {

	private static final ConfigBooleanSetter1700 instance = new ConfigBooleanSetter1700();

	private ConfigBooleanSetter1700() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$1700((Boolean) value);
	}
}
