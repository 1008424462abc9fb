/*
 * Routes Setter.set to AppSettings.setShowRootCategoriesInDetailPage through a single instance
 * made at class load. Passing anything other than a Boolean fails with ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowRootCategoriesInDetailPageSetter implements Setter {

	private static final ShowRootCategoriesInDetailPageSetter instance = new ShowRootCategoriesInDetailPageSetter();

	private ShowRootCategoriesInDetailPageSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setShowRootCategoriesInDetailPage((Boolean) value);
	}
}
