package de.elmenex.module.android.listengine.event;

/**
 * Posted by BannerListAdapter when a load delivered no items; tag is the list fragment's tag.
 */
public class ListEmptyEvent {

    public final String tag;

    public ListEmptyEvent(String tag) {
        this.tag = tag;
    }
}
