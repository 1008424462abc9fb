/*
 * Shared instance adapts AppSettings.setHideEventLinksOnSubeventPages to the Setter interface,
 * casting the argument to Boolean; other types raise ClassCastException before AppSettings is
 * called.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class HideEventLinksOnSubeventPagesSetter implements Setter {

	private static final HideEventLinksOnSubeventPagesSetter instance = new HideEventLinksOnSubeventPagesSetter();

	private HideEventLinksOnSubeventPagesSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setHideEventLinksOnSubeventPages((Boolean) value);
	}
}
