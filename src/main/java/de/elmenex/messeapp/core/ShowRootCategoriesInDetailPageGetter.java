/*
 * Exposes one AppSettings read as a Getter, so generic code can query this setting without naming
 * AppSettings.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getShowRootCategoriesInDetailPage() unchanged; one shared instance serves every caller.
 */
final class ShowRootCategoriesInDetailPageGetter implements Getter {

	private static final ShowRootCategoriesInDetailPageGetter instance = new ShowRootCategoriesInDetailPageGetter();

	private ShowRootCategoriesInDetailPageGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		// Read fresh on each call; no value is held here.
		return AppSettings.getShowRootCategoriesInDetailPage();
	}
}
