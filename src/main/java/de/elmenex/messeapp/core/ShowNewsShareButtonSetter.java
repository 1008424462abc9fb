/*
 * Shared Setter instance that hands AppSettings.setShowNewsShareButton its argument cast to
 * Boolean, so a value of any other type raises ClassCastException instead.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowNewsShareButtonSetter implements Setter {

	private static final ShowNewsShareButtonSetter instance = new ShowNewsShareButtonSetter();

	private ShowNewsShareButtonSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setShowNewsShareButton((Boolean) value);
	}
}
