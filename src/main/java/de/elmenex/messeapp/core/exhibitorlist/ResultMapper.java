/*
 * First step of collectSortedNames: applies the owner's stringAttributeProvider to each
 * CatalogEntry and wraps the result, which may be null, with ParsedDate.ofNullable so
 * NonEmptyFilter can drop missing values.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.tools.ParsedDate;

import io.reactivex.functions.Function;

final class ResultMapper implements Function {
	
	private final ExhibitorStringList owner;
	
	private ResultMapper(ExhibitorStringList owner) {
		this.owner = owner;
	}
	
	public static Function create(ExhibitorStringList owner) {
		return new ResultMapper(owner);
	}
	
	@Override
	public Object apply(Object input) throws Exception {
		return ParsedDate.ofNullable(owner.stringAttributeProvider.apply((CatalogEntry) input));
	}
}
