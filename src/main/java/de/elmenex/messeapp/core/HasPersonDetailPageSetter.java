/*
 * Passes each value to AppSettings.setHasPersonDetailPage through one shared, stateless instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class HasPersonDetailPageSetter implements Setter {

	private static final HasPersonDetailPageSetter instance = new HasPersonDetailPageSetter();

	private HasPersonDetailPageSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		// A value that is not a Boolean throws ClassCastException.
		AppSettings.setHasPersonDetailPage((Boolean) value);
	}
}
