package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getHasPersonDetailPage() unchanged; one shared instance serves every caller.
 */
final class HasPersonDetailPageGetter implements Getter {

	private static final HasPersonDetailPageGetter instance = new HasPersonDetailPageGetter();

	private HasPersonDetailPageGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getHasPersonDetailPage();
	}
}
