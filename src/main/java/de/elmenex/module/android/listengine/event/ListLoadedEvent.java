package de.elmenex.module.android.listengine.event;

/**
 * Posted by RecyclerListFragment once a loaded list is about to be drawn; key is the list fragment's tag.
 */
public class ListLoadedEvent {

    public final String key;

    public ListLoadedEvent(String key) {
        this.key = key;
    }
}
