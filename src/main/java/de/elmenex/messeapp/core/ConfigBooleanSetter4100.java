package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter4100 implements Setter {

	private static final ConfigBooleanSetter4100 instance = new ConfigBooleanSetter4100();

	private ConfigBooleanSetter4100() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$4100((Boolean) value);
	}
}
