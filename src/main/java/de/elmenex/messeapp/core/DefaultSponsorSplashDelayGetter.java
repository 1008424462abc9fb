/*
 * Wraps the sponsor splash delay setting as a Getter, so an Item can read it on demand without
 * storing the value.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getDefaultSponsorSplashDelay() unchanged; one shared instance serves every caller.
 */
final class DefaultSponsorSplashDelayGetter implements Getter {

	/**
	 * Built once at class load; the private constructor prevents any second instance.
	 */
	private static final DefaultSponsorSplashDelayGetter instance = new DefaultSponsorSplashDelayGetter();

	private DefaultSponsorSplashDelayGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getDefaultSponsorSplashDelay();
	}
}
