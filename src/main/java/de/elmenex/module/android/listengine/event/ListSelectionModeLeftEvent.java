package de.elmenex.module.android.listengine.event;

/**
 * Posted when a list's action mode ended; lists still in selection mode leave it.
 */
public class ListSelectionModeLeftEvent {
}
