/*
 * Forwards Setter.set to AppSettings.setUseWhereAmI through one eagerly created instance. Anything
 * that is not a Boolean throws ClassCastException at the cast.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class UseWhereAmISetter implements Setter {

	private static final UseWhereAmISetter instance = new UseWhereAmISetter();

	private UseWhereAmISetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setUseWhereAmI((Boolean) value);
	}
}
