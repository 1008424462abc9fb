/*
 * Shared stateless filter that keeps only ParsedDate values whose isPresent() is true. In
 * RoutingAdapter's route check it drops halls that have no route node.
 */
package de.elmenex.messeapp.core.routing.list;

import de.elmenex.messeapp.core.tools.ParsedDate;

final class OptionalPresentPredicate implements io.reactivex.functions.Predicate {

	private static final OptionalPresentPredicate INSTANCE = new OptionalPresentPredicate();

	private OptionalPresentPredicate() {
	}

	public static io.reactivex.functions.Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object id) {
		return ((ParsedDate) id).isPresent();
	}

}
