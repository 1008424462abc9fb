/*
 * Stateless shared predicate in collectSortedNames that keeps a value only when its isPresent
 * reports true. Input must be a ParsedDate, as ResultMapper produces.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.tools.ParsedDate;

import io.reactivex.functions.Predicate;

final class NonEmptyFilter implements Predicate {
	
	private static final NonEmptyFilter INSTANCE = new NonEmptyFilter();
	
	private NonEmptyFilter() {
	}
	
	public static Predicate getInstance() {
		return INSTANCE;
	}
	
	@Override
	public boolean test(Object input) {
		return ((ParsedDate) input).isPresent();
	}
}
