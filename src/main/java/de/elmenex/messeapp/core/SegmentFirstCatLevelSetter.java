/*
 * Single shared instance passes its argument, cast to Boolean, to
 * AppSettings.setSegmentFirstCatLevel; any other type fails with ClassCastException before that
 * call.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class SegmentFirstCatLevelSetter implements Setter {

	private static final SegmentFirstCatLevelSetter instance = new SegmentFirstCatLevelSetter();

	private SegmentFirstCatLevelSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setSegmentFirstCatLevel((Boolean) value);
	}
}
