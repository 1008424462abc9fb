package de.elmenex.messeapp.core.routing.list;

import java.util.HashSet;

import de.elmenex.messeapp.core.tools.OptionalValue;

/**
 * Unwraps each value into a HashSet. It relies on OptionalPresentPredicate having removed empty
 * values first.
 */
final class OptionalValueCollector implements io.a.c.b_2 {

	private static final OptionalValueCollector INSTANCE = new OptionalValueCollector();

	private OptionalValueCollector() {
	}

	public static io.a.c.b_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public void a(Object strings, Object id) throws Exception {
		((HashSet) strings).add(((OptionalValue) id).get());
	}

}
