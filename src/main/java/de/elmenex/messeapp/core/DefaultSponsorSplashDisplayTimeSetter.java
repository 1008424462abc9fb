/*
 * Passes each value to AppSettings.setDefaultSponsorSplashDisplayTime through one shared,
 * stateless instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class DefaultSponsorSplashDisplayTimeSetter implements Setter {

	private static final DefaultSponsorSplashDisplayTimeSetter instance = new DefaultSponsorSplashDisplayTimeSetter();

	private DefaultSponsorSplashDisplayTimeSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		// A value that is not an Integer throws ClassCastException at this cast.
		AppSettings.setDefaultSponsorSplashDisplayTime((Integer) value);
	}
}
