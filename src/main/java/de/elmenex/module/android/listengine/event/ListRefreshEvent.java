package de.elmenex.module.android.listengine.event;

/**
 * Asks the list fragment with this tag to load its data again.
 */
public class ListRefreshEvent {

    public final String tag;

    public ListRefreshEvent(String tag) {
        this.tag = tag;
    }
}
