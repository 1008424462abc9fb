/*
 * Rx function that gives the section header key for each Item, based on the loader's sort order at
 * the time of the call.
 */
package de.elmenex.messeapp.core.daylist;

import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.tools.DateFormatter;

final class SectionKeyFunction implements io.reactivex.functions.Function {

	private final SubeventListLoader loader;

	private SectionKeyFunction(SubeventListLoader loader) {
		this.loader = loader;
	}

	public static io.reactivex.functions.Function create(SubeventListLoader dayListLoader) {
		return new SectionKeyFunction(dayListLoader);
	}

	@Override
	public Object apply(Object o) throws Exception {
		Item item = (Item) o;

		// Chronological lists group by formatted date; other orders group by the uppercased first
		// character of orderKey, so "messe" gives "M".
		return loader.sortOrder == SortMode.CHRONOLOGICAL ?
				DateFormatter.formatDate(item.getDate()) :
				String.valueOf(item.getOrderKey().charAt(0)).toUpperCase();
	}
}
