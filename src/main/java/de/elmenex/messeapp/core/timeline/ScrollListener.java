package de.elmenex.messeapp.core.timeline;

import android.view.View;

/**
 * Told by a ScrollableView whenever it scrolled, with the new and the old scroll position.
 */
public interface ScrollListener {

    void onScroll(View view, int x, int y, int oldx, int oldy);
}
