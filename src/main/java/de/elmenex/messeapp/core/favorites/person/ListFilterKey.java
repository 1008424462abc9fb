/*
 * Keys of the filter map that PersonListFragment.applyFilters turns into query conditions on
 * linked records.
 */
package de.elmenex.messeapp.core.favorites.person;

public enum ListFilterKey {

	EVENT_DATE_CATEGORY_IDS,
	EVENT_IDS,
	EVENT_DATE_IDS,
	EXHIBITOR_IDS,
	PERSON_FUNCTION_IDS,
	NEWS_ITEM_IDS
}
