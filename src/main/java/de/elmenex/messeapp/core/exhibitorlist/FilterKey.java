/*
 * Names the filter kinds; FilterBuilder stores one value array per key.
 */
package de.elmenex.messeapp.core.exhibitorlist;

public enum FilterKey {
	CATEGORY_IDS,
	CITIES,
	COUNTRIES,
	HALL_IDS,
	NEWS_ITEM_IDS,
	PERSON_IDS,
	PLZS,
	PRODUCT_IDS,
	REGIONS,
	STAND_IDS,
	TRADEMARK_IDS
}
