/*
 * Passes each value to AppSettings.setDefaultSponsorFrequency through one shared, stateless
 * instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class DefaultSponsorFrequencySetter implements Setter {

	private static final DefaultSponsorFrequencySetter instance = new DefaultSponsorFrequencySetter();

	private DefaultSponsorFrequencySetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		// A value that is not an Integer throws ClassCastException.
		AppSettings.setDefaultSponsorFrequency((Integer) value);
	}
}
