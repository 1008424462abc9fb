/*
 * Last step of collectSortedNames: unwraps each ParsedDate with get; it runs after NonEmptyFilter,
 * so only present values reach it.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.tools.ParsedDate;

import io.reactivex.functions.Function;

final class ValueExtractor implements Function {
	
	private static final ValueExtractor INSTANCE = new ValueExtractor();
	
	private ValueExtractor() {
	}
	
	public static Function getInstance() {
		return INSTANCE;
	}
	
	@Override
	public Object apply(Object input) {
		return ((ParsedDate) input).get();
	}
}
