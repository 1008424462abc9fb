package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getBoothIsClickable() unchanged; one shared instance serves every caller.
 */
final class BoothIsClickableGetter implements Getter {

	private static final BoothIsClickableGetter instance = new BoothIsClickableGetter();

	private BoothIsClickableGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getBoothIsClickable();
	}
}
