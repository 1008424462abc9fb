package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter3900 implements Setter {

	private static final ConfigBooleanSetter3900 instance = new ConfigBooleanSetter3900();

	private ConfigBooleanSetter3900() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$3900((Boolean) value);
	}
}
