/*
 * Passes each value to AppSettings.setDefaultSponsorFirstIndex through one shared, stateless
 * instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class DefaultSponsorFirstIndexSetter implements Setter {

	private static final DefaultSponsorFirstIndexSetter instance = new DefaultSponsorFirstIndexSetter();

	private DefaultSponsorFirstIndexSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		// A value that is not an Integer throws ClassCastException.
		AppSettings.setDefaultSponsorFirstIndex((Integer) value);
	}
}
