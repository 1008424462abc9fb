/*
 * Stateless singleton passing its argument, cast to Boolean, to
 * AppSettings.setShowNewsFavoriteButton; an argument of another type throws ClassCastException
 * before that call.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowNewsFavoriteButtonSetter implements Setter {

	private static final ShowNewsFavoriteButtonSetter instance = new ShowNewsFavoriteButtonSetter();

	private ShowNewsFavoriteButtonSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setShowNewsFavoriteButton((Boolean) value);
	}
}
