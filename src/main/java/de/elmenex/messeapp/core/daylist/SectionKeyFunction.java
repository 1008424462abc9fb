package de.elmenex.messeapp.core.daylist;

import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.tools.DateFormatter;

/**
 * Section key for each item: the formatted date under CHRONOLOGICAL order, otherwise the
 * upper-cased first character.
 */
final class SectionKeyFunction implements io.a.c.g {

	private final SubeventListLoader loader;

	private SectionKeyFunction(SubeventListLoader loader) {
		this.loader = loader;
	}

	public static io.a.c.g create(SubeventListLoader dayListLoader) {
		return new SectionKeyFunction(dayListLoader);
	}

	@Override
	public Object a(Object o) throws Exception {
		Item item = (Item) o;

		return loader.sortOrder == SortMode.CHRONOLOGICAL ?
				DateFormatter.formatDate(item.getEndDate()) :
				String.valueOf(item.getStartDate().charAt(0)).toUpperCase();
	}
}
