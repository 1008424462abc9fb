/*
 * Puts the sponsor splash display time setting behind the Getter interface, so an Item can fetch
 * the current value whenever it asks.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getDefaultSponsorSplashDisplayTime() unchanged; one shared instance serves every caller.
 */
final class DefaultSponsorSplashDisplayTimeGetter implements Getter {

	/**
	 * Built once when the class loads; the private constructor stops other code from creating
	 * another.
	 */
	private static final DefaultSponsorSplashDisplayTimeGetter instance = new DefaultSponsorSplashDisplayTimeGetter();

	private DefaultSponsorSplashDisplayTimeGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getDefaultSponsorSplashDisplayTime();
	}
}
