/*
 * Adapts the static AppSettings read of the sponsor first index to the Getter interface, so an
 * Item can read it without holding the value itself.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getDefaultSponsorFirstIndex() unchanged; one shared instance serves every caller.
 */
final class DefaultSponsorFirstIndexGetter implements Getter {

	/**
	 * Created when the class loads; the private constructor keeps this the only instance.
	 */
	private static final DefaultSponsorFirstIndexGetter instance = new DefaultSponsorFirstIndexGetter();

	private DefaultSponsorFirstIndexGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getDefaultSponsorFirstIndex();
	}
}
