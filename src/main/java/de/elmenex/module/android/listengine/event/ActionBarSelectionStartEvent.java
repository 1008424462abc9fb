package de.elmenex.module.android.listengine.event;

/**
 * Posted by BannerListAdapter when the selection of the list with this tag (text) changed.
 */
public class ActionBarSelectionStartEvent {

    public final String text;

    public ActionBarSelectionStartEvent(String text) {
        this.text = text;
    }
}
