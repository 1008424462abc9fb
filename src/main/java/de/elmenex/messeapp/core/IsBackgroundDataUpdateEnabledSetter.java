/*
 * Setter singleton passing its argument, cast to Boolean, to
 * AppSettings.setIsBackgroundDataUpdateEnabled; a value of another type throws ClassCastException
 * before that call is made.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class IsBackgroundDataUpdateEnabledSetter implements Setter {

	private static final IsBackgroundDataUpdateEnabledSetter instance = new IsBackgroundDataUpdateEnabledSetter();

	private IsBackgroundDataUpdateEnabledSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setIsBackgroundDataUpdateEnabled((Boolean) value);
	}
}
