/*
 * Maps a catalog entry to the upper-cased first character of its sort name, which serves as the
 * section key for getCounter.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;

final class InitialLetterFunction implements io.reactivex.functions.Function<CatalogEntry, String> {

	private final static InitialLetterFunction INSTANCE = new InitialLetterFunction();
	
	private InitialLetterFunction() {}
	
	public static InitialLetterFunction getInstance() {
		return INSTANCE;
	}
	
	@Override
	public String apply(CatalogEntry t) throws Exception {
		// For example, "apple" gives "A"; an empty sort name makes charAt throw.
		return String.valueOf(t.getSortName().charAt(0)).toUpperCase();
	}

}
