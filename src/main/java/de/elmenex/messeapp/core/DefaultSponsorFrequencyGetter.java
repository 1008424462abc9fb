/*
 * Exposes the sponsor frequency setting through the Getter interface that Item reads settings
 * with, keeping no value of its own.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getDefaultSponsorFrequency() unchanged; one shared instance serves every caller.
 */
final class DefaultSponsorFrequencyGetter implements Getter {

	/**
	 * Created at class load; the private constructor keeps it the only instance.
	 */
	private static final DefaultSponsorFrequencyGetter instance = new DefaultSponsorFrequencyGetter();

	private DefaultSponsorFrequencyGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getDefaultSponsorFrequency();
	}
}
