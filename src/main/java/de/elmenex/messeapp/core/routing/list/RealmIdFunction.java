/*
 * Shared stateless mapper that returns a Hall's getId(). RoutingAdapter.load feeds these ids to
 * StringSetCollector to build the set of halls to show.
 */
package de.elmenex.messeapp.core.routing.list;

import de.elmenex.messeapp.core.realm.exhibition.Hall;

final class RealmIdFunction implements io.reactivex.functions.Function {

	private static final RealmIdFunction INSTANCE = new RealmIdFunction();

	private RealmIdFunction() {
	}

	public static io.reactivex.functions.Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object hall) {
		return ((Hall) hall).getId();
	}

}
