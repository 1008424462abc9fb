package de.elmenex.module.android.listengine.event;

/**
 * Posted by RecyclerListFragment when the search view of the list with this tag closed.
 */
public class SearchViewClosedEvent {

    public final String tag;

    public SearchViewClosedEvent(String tag) {
        this.tag = tag;
    }
}
