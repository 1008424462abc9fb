/*
 * Keys of the filter map; the day-list adapter turns each key's String array into a Realm
 * in-condition.
 */
package de.elmenex.messeapp.core.daylist;

public enum FilterKey {
        CATEGORY_IDS,
        EVENT_CATEGORY_IDS,
        EVENT_IDS,
        LOCATION_NAMES,
        DAYS;
}
