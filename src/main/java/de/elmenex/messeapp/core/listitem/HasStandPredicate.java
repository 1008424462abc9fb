/*
 * Shared, stateless RxJava predicate that casts each value to StandBinding and passes it only if
 * it is the main stand. Any other type throws ClassCastException.
 */
package de.elmenex.messeapp.core.listitem;

import de.elmenex.messeapp.core.realm.exhibition.StandBinding;

import io.reactivex.functions.Predicate;

final class HasStandPredicate implements Predicate {

	private static final HasStandPredicate INSTANCE = new HasStandPredicate();

	private HasStandPredicate() {}

	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object value) throws Exception {
		StandBinding binding = (StandBinding) value;
		return binding.isMainStand();
	}
}
