package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getShowNewsShareButton() unchanged; one shared instance serves every caller.
 */
final class ShowNewsShareButtonGetter implements Getter {

	private static final ShowNewsShareButtonGetter instance = new ShowNewsShareButtonGetter();

	private ShowNewsShareButtonGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getShowNewsShareButton();
	}
}
