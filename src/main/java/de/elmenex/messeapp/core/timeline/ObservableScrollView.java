package de.elmenex.messeapp.core.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Vertical scroll view of the event timeline (layout event_timeline_main) that reports every scroll
 * change to its ScrollListener, so ScrollSynchronizer can move the other panes along.
 */
public class ObservableScrollView extends ScrollView implements ScrollableView {

    private ScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Programmatic scrollTo calls land here as well; ScrollSynchronizer's own guard stops the
        // echo between the panes.
        if (scrollListener != null) {
            scrollListener.onScroll(this, x, y, oldx, oldy);
        }
    }
}
