/*
 * Shared stateless collect step that adds the value held by each ParsedDate to the HashSet it is
 * handed. It runs after OptionalPresentPredicate, so get() only sees present values.
 */
package de.elmenex.messeapp.core.routing.list;

import java.util.HashSet;

import de.elmenex.messeapp.core.tools.ParsedDate;

final class OptionalValueCollector implements io.reactivex.functions.BiConsumer {

	private static final OptionalValueCollector INSTANCE = new OptionalValueCollector();

	private OptionalValueCollector() {
	}

	public static io.reactivex.functions.BiConsumer getInstance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object strings, Object id) throws Exception {
		((HashSet) strings).add(((ParsedDate) id).get());
	}

}
