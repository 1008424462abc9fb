package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter4500 implements Setter {

	private static final ConfigBooleanSetter4500 instance = new ConfigBooleanSetter4500();

	private ConfigBooleanSetter4500() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$4500((Boolean) value);
	}
}
