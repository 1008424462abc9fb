/*
 * Wraps one AppSettings flag in the Getter interface, so callers read it as an Object without
 * knowing AppSettings.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getHideEventLinksOnSubeventPages() unchanged; one shared instance serves every caller.
 */
final class HideEventLinksOnSubeventPagesGetter implements Getter {

	private static final HideEventLinksOnSubeventPagesGetter instance = new HideEventLinksOnSubeventPagesGetter();

	/**
	 * Private, so no second instance can be created.
	 */
	private HideEventLinksOnSubeventPagesGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		// Each call reads AppSettings again; no value is held here.
		return AppSettings.getHideEventLinksOnSubeventPages();
	}
}
