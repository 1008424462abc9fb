/*
 * Stateless singleton adapting AppSettings.setShowMasterStatusOnStandregistrationSubtitle to the
 * Setter interface by casting the Object argument to Boolean; a value of any other type throws
 * ClassCastException and leaves the setting untouched.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowMasterStatusOnStandregistrationSubtitleSetter implements Setter {

	private static final ShowMasterStatusOnStandregistrationSubtitleSetter instance = new ShowMasterStatusOnStandregistrationSubtitleSetter();

	private ShowMasterStatusOnStandregistrationSubtitleSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setShowMasterStatusOnStandregistrationSubtitle((Boolean) value);
	}
}
