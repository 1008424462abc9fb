package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Casts to Boolean, so a value of any other type throws ClassCastException.
 */
final class ConfigBooleanSetter7100 implements Setter {

	private static final ConfigBooleanSetter7100 instance = new ConfigBooleanSetter7100();

	private ConfigBooleanSetter7100() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.access$7100((Boolean) value);
	}
}
