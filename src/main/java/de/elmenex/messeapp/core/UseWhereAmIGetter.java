package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getUseWhereAmI() unchanged; one shared instance serves every caller.
 */
final class UseWhereAmIGetter implements Getter {

	private static final UseWhereAmIGetter instance = new UseWhereAmIGetter();

	private UseWhereAmIGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getUseWhereAmI();
	}
}
