/*
 * Forwards Setter.set to AppSettings.setUseBannerInStands through one shared instance. A
 * non-Boolean value fails the cast with ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class UseBannerInStandsSetter implements Setter {

	private static final UseBannerInStandsSetter instance = new UseBannerInStandsSetter();

	private UseBannerInStandsSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setUseBannerInStands((Boolean) value);
	}
}
