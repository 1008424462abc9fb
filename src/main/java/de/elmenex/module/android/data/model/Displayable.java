package de.elmenex.module.android.data.model;

/**
 * An item that can be shown and selected in a list; the id identifies it in the selection.
 */
public interface Displayable {

    String getId();
}
