/*
 * Translates filter keys into dotted field paths, and turns an ordered collection into section
 * labels with per-section item counts held in an ItemCounter. sectionList walks the collection
 * once, opening a new section whenever the section value changes. It then drops the sections
 * unless they are forced or hasManySections finds them worth showing.
 */
package de.elmenex.messeapp.core.list;

import android.util.Log;

import de.elmenex.messeapp.core.exhibitorlist.FilterKey;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.a.ItemCounter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListUtils {

	/**
	 * Multi-hop keys are joined with "." through joinPath, so HALL_IDS gives
	 * standBindings.stand.hall.realmId. Address fields are single names, and any key not listed
	 * throws IllegalArgumentException.
	 */
	public static String bindingPath(FilterKey key) {
		switch (key) {
			case PERSON_IDS:
				return joinPath("personBindings", "person", "realmId");
			case CATEGORY_IDS:
				return joinPath("categoryBindings", "category", "categoryId");
			case STAND_IDS:
				return joinPath("standBindings", "stand", "realmId");
			case HALL_IDS:
				return joinPath("standBindings", "stand", "hall", "realmId");
			case PLZS:
				return "postCode";
			case CITIES:
				return "city";
			case REGIONS:
				return "region";
			case COUNTRIES:
				return "country";
			case PRODUCT_IDS:
				return joinPath("products", "realmId");
			case TRADEMARK_IDS:
				return joinPath("trademarks", "realmId");
            case NEWS_ITEM_IDS:
                return joinPath("newsItems", "realmId");
			default:
				throw new IllegalArgumentException("unknown list type: " + key.name());
		}
	}

	public static String eventBindingPath(de.elmenex.messeapp.core.daylist.FilterKey key) {
		switch (key) {
			case CATEGORY_IDS:
				return joinPath("categoryBindings", "category", "categoryId");
			case EVENT_IDS:
				return joinPath("event", "realmId");
			case DAYS:
				return "date";
			case LOCATION_NAMES:
				return joinPath("location", "name");
			case EVENT_CATEGORY_IDS:
				return joinPath("event", "categoryBindings", "category", "categoryId");
			default:
				throw new IllegalArgumentException("unknown list type: " + key.name());
		}
	}

	public static String dayBindingPath(de.elmenex.messeapp.core.eventlist.EventFilterKey key) {
		switch (key) {
			case CATEGORY_IDS:
				return joinPath("categoryBindings", "category", "categoryId");
			case DAYS:
				// DAYS has no path and yields null, so callers must handle it separately.
				return null;
			default:
				throw new IllegalArgumentException("unknown list type: " + key.name());
		}
	}

	public static String joinPath(String... path) {
		return AppUtils.join(".", path);
	}

	public static <T> ItemCounter sectionList(Collection<T> coll, io.reactivex.functions.Function<T,String> sectionFn)
	{
		return sectionList(coll, sectionFn, SectionMode.DEFAULT);
	}

	public static <T> ItemCounter sectionList(Collection<T> coll, io.reactivex.functions.Function<T,String> sectionFn, SectionMode mode)
	{
		ItemCounter ic = new ItemCounter();
		ic.labels = new ArrayList<>();
		ic.extras = new ArrayList<>();
		ic.fixedCount = coll == null ? 0 : coll.size();

		// A null collection or NO_SECTIONS returns at once with empty labels and fixedCount as the
		// plain size, zero for null.
		if (coll == null || mode == SectionMode.NO_SECTIONS) {
			ic.dynamic = false;
			return ic;
		}

		String lastSection = null;
		int secIdx = -1;

		for (T item : coll) {
			String sec = null;
			try {
				sec = sectionFn.apply(item);
			} catch (Exception e) {
				Log.e("ListUtils", "could not apply section header function", e);
			}
			// A null result, including one from a function that threw, becomes the empty-string
			// section instead of aborting the walk.
			if (sec == null) sec = "";

			// Only adjacent equal values merge: A, A, B, A gives labels [A, B, A] and counts [2,
			// 1, 1]. The first item always opens a section because lastSection starts null, so
			// secIdx is at least 0 before incrementCount.
			if (!sec.equals(lastSection)) { // <-- this is why list has to be ordered by section value
				ic.labels.add(sec);
				ic.extras.add(0);
				lastSection = sec;
				secIdx++;
			}
			incrementCount(ic.extras, secIdx);
		}

		// fall back to simple count label if section list is short
		if ((mode == SectionMode.FORCE_SECTIONS || hasManySections(ic)) == false) {
			// For A, A, B the counts are [2, 1], a sum of 3 and a maximum of 2, which fail
			// hasManySections, so under DEFAULT only the total 3 remains.
			ic.labels.clear();
			ic.extras.clear();
			ic.dynamic = false;
			ic.fixedCount = coll.size();
		}

		return ic;
	}

	private static void incrementCount(List<Integer> list, int index) {
		list.set(index, list.get(index) + 1);
	}

	private static boolean hasManySections(ItemCounter c) {
		// Sections count as many only with at least two labels and either 20 or more items in
		// total or one section above 10; counts [11, 1] qualify through the maximum.
		if (c.labels.size() < 2) return false;
		int sum = io.reactivex.Observable.fromIterable(c.extras)
				.reduce(0, SumFunction.getInstance()).blockingGet();
		int max = Collections.max(c.extras);
		return sum >= 20 || max > 10;
	}

	public enum SectionMode {
		DEFAULT,
		NO_SECTIONS,
		FORCE_SECTIONS
	}
}
