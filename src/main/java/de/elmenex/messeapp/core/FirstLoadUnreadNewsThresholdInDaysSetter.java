/*
 * Passes each value to AppSettings.setFirstLoadUnreadNewsThresholdInDays through one shared,
 * stateless instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class FirstLoadUnreadNewsThresholdInDaysSetter implements Setter {

	private static final FirstLoadUnreadNewsThresholdInDaysSetter instance = new FirstLoadUnreadNewsThresholdInDaysSetter();

	private FirstLoadUnreadNewsThresholdInDaysSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		// A value that is not an Integer throws ClassCastException at this cast.
		AppSettings.setFirstLoadUnreadNewsThresholdInDays((Integer) value);
	}
}
