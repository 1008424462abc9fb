/*
 * Singleton predicate that keeps catalog entries with a non-null sort key, which are the
 * candidates for the unfiltered top list.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;

final class SortKeyPresentPredicate implements io.reactivex.functions.Predicate<CatalogEntry> {
	
	private static final SortKeyPresentPredicate INSTANCE = new SortKeyPresentPredicate();
	
	private SortKeyPresentPredicate() {}
	
	public static SortKeyPresentPredicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(CatalogEntry t) throws Exception {
		// This check also keeps null keys away from ExhibitorNameComparator.
		return t.getSortKey() != null;
	}

}
