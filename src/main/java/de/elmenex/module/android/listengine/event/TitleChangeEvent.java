package de.elmenex.module.android.listengine.event;

/**
 * Posted by BannerListAdapter when the list with this tag (text) enters selection mode.
 */
public class TitleChangeEvent {

    public final String text;

    public TitleChangeEvent(String text) {
        this.text = text;
    }
}
