package de.elmenex.module.android.listengine.event;

/**
 * Posted by BannerListAdapter when its selection became empty or selection mode stopped; the
 * list's action mode closes as for a {@link ListSelectionModeLeftEvent}.
 */
public class ActionBarSelectionStopEvent extends ListSelectionModeLeftEvent {
}
