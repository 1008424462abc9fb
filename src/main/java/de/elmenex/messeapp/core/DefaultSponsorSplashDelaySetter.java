/*
 * Passes each value to AppSettings.setDefaultSponsorSplashDelay through one shared, stateless
 * instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class DefaultSponsorSplashDelaySetter implements Setter {

	private static final DefaultSponsorSplashDelaySetter instance = new DefaultSponsorSplashDelaySetter();

	private DefaultSponsorSplashDelaySetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		// A value that is not an Integer throws ClassCastException.
		AppSettings.setDefaultSponsorSplashDelay((Integer) value);
	}
}
