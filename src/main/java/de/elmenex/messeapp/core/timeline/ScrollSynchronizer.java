/*
 * Keeps several scrollable views in step. Each added view registers this object as its scroll
 * listener. When one view reports a scroll, the same position is pushed to every other registered
 * view of a matching kind: HorizontalScrollViews for sideways moves, and ScrollViews or ListViews
 * for up and down moves.
 */
package de.elmenex.messeapp.core.timeline;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;

public class ScrollSynchronizer implements ScrollListener {

    private ArrayList<ScrollableView> scrollListeners = new ArrayList<>(4);

    /**
     * Guards against re-entry: calling scrollTo on the other views makes them report back through
     * onScroll, and this flag makes those nested calls return at once.
     */
    private volatile boolean scrolling = false;
    private int scrollState = SCROLL_STATE_HORIZONTAL;

    public void addScrollView(ScrollableView view) {
        scrollListeners.add(view);
        view.setScrollListener(this);
    }

    @Override
    public void onScroll(View view, int x, int y, int oldx, int oldy) {
        if (scrolling) return;

        scrolling = true;

        // When both axes change in one event, the horizontal case wins and the vertical move is
        // not passed on.
        if (x != oldx) {
            // scrolling horizontally
            scrollState = SCROLL_STATE_HORIZONTAL;
        } else if (y != oldy) {
            // scrolling vertically
            scrollState = SCROLL_STATE_VERTICAL;
        } else {
            // no change
            scrolling = false;
            return;
        }

        for (ScrollableView listener : scrollListeners) {
            final View scrollable = (View)listener;
            
            // The view that reported the scroll is already at the position, so it is skipped.
            if (scrollable == view) continue;

            if (scrollState == SCROLL_STATE_HORIZONTAL) {
                // horizontal scrolling
                if (scrollable instanceof HorizontalScrollView) scrollable.scrollTo(x, y);
            } else if (scrollState == SCROLL_STATE_VERTICAL) {
                // vertical scrolling
                if (scrollable instanceof ScrollView) ((ScrollView)scrollable).scrollTo(x, y);
                if (scrollable instanceof ListView) ((ListView)scrollable).scrollTo(x, y);
            }
        }

        scrolling = false;
    }

    private static final int 
            SCROLL_STATE_HORIZONTAL = 1,
            SCROLL_STATE_VERTICAL = 2;

}
