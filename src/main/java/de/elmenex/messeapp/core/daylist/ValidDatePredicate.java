package de.elmenex.messeapp.core.daylist;

import de.elmenex.messeapp.core.tools.ParsedDate;

/**
 * Drops ParsedDate values whose isValid() is false, such as unparseable day strings.
 */
final class ValidDatePredicate implements io.a.c.i {
	private static final ValidDatePredicate INSTANCE = new ValidDatePredicate();

	private ValidDatePredicate() {}

	public static io.a.c.i getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean a(Object o) {
		return ((ParsedDate) o).isValid();
	}
}
