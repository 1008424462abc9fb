/*
 * Singleton comparator that orders catalog entries by their sort keys; it is used when sorting the
 * unfiltered top list.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;

import java.util.Comparator;

final class ExhibitorNameComparator implements Comparator<CatalogEntry> {

	private final static ExhibitorNameComparator INSTANCE = new ExhibitorNameComparator();
	
	private ExhibitorNameComparator() {}
	
	public static ExhibitorNameComparator getInstance() {
		return INSTANCE;
	}
	
	@Override
	public int compare(CatalogEntry o1, CatalogEntry o2) {
		// Only entries that have a sort key are sorted with this comparator there.
		return o1.getSortKey().compareTo(o2.getSortKey());
	}

}
