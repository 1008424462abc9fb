package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getUseBannerInStands() unchanged; one shared instance serves every caller.
 */
final class UseBannerInStandsGetter implements Getter {

	private static final UseBannerInStandsGetter instance = new UseBannerInStandsGetter();

	private UseBannerInStandsGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getUseBannerInStands();
	}
}
