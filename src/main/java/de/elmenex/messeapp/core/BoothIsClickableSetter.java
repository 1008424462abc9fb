/*
 * Passes each value to AppSettings.setBoothIsClickable through one shared, stateless instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class BoothIsClickableSetter implements Setter {

	private static final BoothIsClickableSetter instance = new BoothIsClickableSetter();

	private BoothIsClickableSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		// A value that is not a Boolean throws ClassCastException.
		AppSettings.setBoothIsClickable((Boolean) value);
	}
}
