/*
 * Orders catalog entries by the sort order of the category binding stored for each entry id in a
 * shared map.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;

import java.util.Comparator;
import java.util.Map;

final class MapKeyComparator implements Comparator<CatalogEntry> {

	private final Map<String, CategoryBinding> map;
	
	private MapKeyComparator(Map<String, CategoryBinding> map) {
		this.map = map;
	}
	
	public static MapKeyComparator create(Map<String, CategoryBinding> map) {
		return new MapKeyComparator(map);
	}
	
	@Override
	public int compare(CatalogEntry o1, CatalogEntry o2) {
		// Both ids must be in the map; filterByCategory ensures this by filtering with
		// NameMatchPredicate first.
		return map.get(o1.getId()).getSortOrder().compareTo(map.get(o2.getId()).getSortOrder());
	}

}
