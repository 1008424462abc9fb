package de.elmenex.messeapp.core.daylist;

import de.elmenex.messeapp.core.tools.ParsedDate;

/**
 * Drops ParsedDate values whose isPresent() is false, such as unparseable day strings.
 */
final class ValidDatePredicate implements io.reactivex.functions.Predicate {
	private static final ValidDatePredicate INSTANCE = new ValidDatePredicate();

	private ValidDatePredicate() {}

	public static io.reactivex.functions.Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object o) {
		return ((ParsedDate) o).isPresent();
	}
}
