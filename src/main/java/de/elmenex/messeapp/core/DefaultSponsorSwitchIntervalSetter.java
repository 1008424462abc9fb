/*
 * Passes each value to AppSettings.setDefaultSponsorSwitchInterval through one shared, stateless
 * instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class DefaultSponsorSwitchIntervalSetter implements Setter {

	private static final DefaultSponsorSwitchIntervalSetter instance = new DefaultSponsorSwitchIntervalSetter();

	private DefaultSponsorSwitchIntervalSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		// A value that is not an Integer throws ClassCastException at this cast.
		AppSettings.setDefaultSponsorSwitchInterval((Integer) value);
	}
}
