/*
 * Accepts a catalog entry bound to the given category and records that binding in a caller-owned
 * map, which MapKeyComparator later reads for ordering.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;

import java.util.Map;

final class NameMatchPredicate implements io.reactivex.functions.Predicate<CatalogEntry> {

	private final String text;
	private final Map<String, CategoryBinding> map;
	
	private NameMatchPredicate(String categoryId, Map<String, CategoryBinding> map) {
		this.text = categoryId;
		this.map = map;
	}
	
	public static NameMatchPredicate create(String categoryId, Map<String, CategoryBinding> map) {
		return new NameMatchPredicate(categoryId, map);
	}
	
	// remembers the matching binding of each entry for sorting
	@Override
	public boolean test(CatalogEntry t) throws Exception {
		boolean found = false;
		// Only the first binding that passes NameEqualsPredicate counts; null means no binding
		// matched.
		CategoryBinding binding = io.reactivex.Observable.fromIterable(t.getMediaList())
				.filter(NameEqualsPredicate.create(text))
				.blockingFirst((CategoryBinding) null);

		// Entries without a match are never put in the map, so it holds only accepted entries.
		if (binding != null){
			map.put(t.getId(), binding);
			found = true;
		}

		return found;
	}

}
