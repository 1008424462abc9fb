package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter4300 implements Setter {

	private static final ConfigBooleanSetter4300 instance = new ConfigBooleanSetter4300();

	private ConfigBooleanSetter4300() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$4300((Boolean) value);
	}
}
