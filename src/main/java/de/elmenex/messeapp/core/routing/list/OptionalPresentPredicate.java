package de.elmenex.messeapp.core.routing.list;

import de.elmenex.messeapp.core.tools.OptionalValue;

/**
 * Filter that keeps only present values, dropping halls without a route node.
 */
final class OptionalPresentPredicate implements io.a.c.i {

	private static final OptionalPresentPredicate INSTANCE = new OptionalPresentPredicate();

	private OptionalPresentPredicate() {
	}

	public static io.a.c.i getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean a(Object id) {
		return ((OptionalValue) id).isPresent();
	}

}
