/*
 * Names the filter kinds an event list supports; they serve as the keys of its filter map.
 */
package de.elmenex.messeapp.core.eventlist;

public enum EventFilterKey {
    CATEGORY_IDS, DAYS
}
