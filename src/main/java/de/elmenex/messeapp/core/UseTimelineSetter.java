/*
 * Passes the value, cast to Boolean, to AppSettings.setUseTimeline, and other types throw
 * ClassCastException. One shared instance is created at class load.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class UseTimelineSetter implements Setter {

	private static final UseTimelineSetter instance = new UseTimelineSetter();

	private UseTimelineSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setUseTimeline((Boolean) value);
	}
}
