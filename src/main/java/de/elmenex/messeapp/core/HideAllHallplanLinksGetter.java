package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getHideAllHallplanLinks() unchanged; one shared instance serves every caller.
 */
final class HideAllHallplanLinksGetter implements Getter {

	private static final HideAllHallplanLinksGetter instance = new HideAllHallplanLinksGetter();

	private HideAllHallplanLinksGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getHideAllHallplanLinks();
	}
}
