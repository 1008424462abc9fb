package de.elmenex.messeapp.core.listitem;

import de.elmenex.messeapp.core.realm.exhibition.StandBinding;

import io.a.c.i;

/**
 * Stateless and shared as one instance. Matches stand bindings flagged as main stand.
 */
final class HasStandPredicate implements i {

	private static final HasStandPredicate INSTANCE = new HasStandPredicate();

	private HasStandPredicate() {}

	public static i getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean a(Object value) throws Exception {
		// Any value other than a StandBinding throws ClassCastException.
		StandBinding binding = (StandBinding) value;
		return binding.isMainStand();
	}
}
