package de.elmenex.module.android.listengine.event;

/**
 * Posted by RecyclerListFragment when the search view of the list with this tag opened.
 */
public class SearchViewOpenEvent {

    public final String tag;

    public SearchViewOpenEvent(String tag) {
        this.tag = tag;
    }
}
