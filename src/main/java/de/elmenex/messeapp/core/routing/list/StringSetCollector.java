/*
 * Shared stateless collect step that adds each string to the HashSet it is given.
 * RoutingAdapter.load uses it with hall ids from RealmIdFunction to build hallsToShow.
 */
package de.elmenex.messeapp.core.routing.list;

import java.util.HashSet;

final class StringSetCollector implements io.reactivex.functions.BiConsumer {

	private static final StringSetCollector INSTANCE = new StringSetCollector();

	private StringSetCollector() {
	}

	public static io.reactivex.functions.BiConsumer getInstance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object strings, Object string) {
		((HashSet<String>) strings).add((String) string);
	}

}
