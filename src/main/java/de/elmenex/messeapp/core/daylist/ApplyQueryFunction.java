/*
 * Rx function that narrows a Realm query over Item in place for the loader it was created with and
 * returns the same query. It adds conditions in a fixed order: favorite ids when favoritesOnly is
 * set, then the range for the loader's mode, then the loader's filter map. Loader fields are read
 * on each call, so later changes to mode or filters affect later queries.
 */
package de.elmenex.messeapp.core.daylist;

import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.tools.DateFormatter;

import io.realm.RealmQuery;

import java.util.Date;

final class ApplyQueryFunction implements io.reactivex.functions.Function {

	private final SubeventListLoader loader;

	private ApplyQueryFunction(SubeventListLoader loader) {
		this.loader = loader;
	}

	public static io.reactivex.functions.Function create(SubeventListLoader loader) {
		return new ApplyQueryFunction(loader);
	}

	@Override
	public Object apply(Object o) throws Exception {
		RealmQuery<Item> query = (RealmQuery<Item>) o;

		if (loader.favoritesOnly) {
			// Favorite ids come from the secondary realm of the loader's current dataSource, so
			// refresh must have run first; with no favorites the function returns null instead of
			// a query.
			String[] ids = RealmCategoryHelper.getFavoriteTypeIds(loader.dataSource.getSecondaryRealm(), UserContentType.EVENT_DATE);
			// no favorites
			if (ids.length <= 0) return null;

			// favorites
			query.in("realmId", ids);
		}

		// The range modes share these day bounds; CURRENT, UPCOMING and WHATS_ON_NOW get todayEnd
		// as their comparison time, and ALL matches no case and adds no date limit.
		Date now = new Date();
		Date todayStart = DateFormatter.startOfDay(now);
		Date todayEnd = DateFormatter.endOfDay(now);

		switch (loader.mode) {
			case TODAY:
				query.equalTo("date", DateFormatter.startOfDay(new Date()));
				break;
			case CURRENT:
				loader.applyCurrentRange(query, todayStart, todayEnd);
				break;
			case UPCOMING:
				loader.applyUpcomingRange(query, todayStart, todayEnd);
				break;
			case WHATS_ON_NOW:
				loader.applyWhatsOnNowRange(query, todayStart, todayEnd);
				break;
		}

		// Filters are added after the mode range, so both must hold.
		loader.applyFilters(query);

		return query;
	}
}
