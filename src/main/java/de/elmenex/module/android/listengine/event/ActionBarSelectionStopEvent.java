package de.elmenex.module.android.listengine.event;

/**
 * Posted by BannerListAdapter when its selection became empty.
 */
public class ActionBarSelectionStopEvent {
}
