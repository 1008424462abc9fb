package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getShowNewsFavoriteButton() unchanged; one shared instance serves every caller.
 */
final class ShowNewsFavoriteButtonGetter implements Getter {

	private static final ShowNewsFavoriteButtonGetter instance = new ShowNewsFavoriteButtonGetter();

	private ShowNewsFavoriteButtonGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getShowNewsFavoriteButton();
	}
}
