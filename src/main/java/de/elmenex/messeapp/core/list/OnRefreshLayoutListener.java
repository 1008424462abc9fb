/*
 * Callback that receives a SwipeRefreshLayout so an implementer can adjust it.
 */
package de.elmenex.messeapp.core.list;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Listener for customizing swipeRefreshLayout
 */

public interface OnRefreshLayoutListener {
    public void applyRefreshLayout(SwipeRefreshLayout layout);
}
