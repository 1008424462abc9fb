/*
 * Maps each Company to the upper-cased first character of its index letter, which the person
 * list's item counter uses as the section label. One shared instance serves every caller because
 * the function keeps no state.
 */
package de.elmenex.messeapp.core.favorites.person;

import de.elmenex.messeapp.core.realm.person.Company;

import io.reactivex.functions.Function;

final class InitialLetterTransform implements Function {

	private static final InitialLetterTransform INSTANCE = new InitialLetterTransform();

	private InitialLetterTransform() {

	}

	public static Function getInstance() {
		return INSTANCE;
	}

	// upper-case first letter, used as section label
	@Override
	public Object apply(Object o) throws Exception {
		// charAt(0) throws if getIndexLetter() is empty. For example, an index letter of "m" gives
		// the label "M".
		return String.valueOf(((Company) o).getIndexLetter().charAt(0)).toUpperCase();
	}
}
