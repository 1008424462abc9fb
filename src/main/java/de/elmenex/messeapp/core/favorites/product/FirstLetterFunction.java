/*
 * Maps a product to the upper-cased first character of its name; the product list hands this
 * function to its loader when building the item counter. The name must be non-null and non-empty,
 * since charAt(0) throws on an empty string.
 */
package de.elmenex.messeapp.core.favorites.product;

import de.elmenex.messeapp.core.realm.news.SyncEntry;

import io.reactivex.functions.Function;

final class FirstLetterFunction implements Function {

	/**
	 * A single stateless instance is shared by every caller.
	 */
	private static final FirstLetterFunction INSTANCE = new FirstLetterFunction();

	private FirstLetterFunction() {
	}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(final Object input) throws Exception {
		SyncEntry product = (SyncEntry)input;

		return String.valueOf(product.getName().charAt(0)).toUpperCase();
	}
}
