/*
 * Stateless singleton Rx function that unwraps a ParsedDate; parseDays calls it only after
 * ValidDatePredicate, so empty values never reach get().
 */
package de.elmenex.messeapp.core.daylist;

import de.elmenex.messeapp.core.tools.ParsedDate;

final class DateExtractor implements io.reactivex.functions.Function {
	private static final DateExtractor INSTANCE = new DateExtractor();

	private DateExtractor() {}

	public static io.reactivex.functions.Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object o) {
		return ((ParsedDate) o).get();
	}
}
