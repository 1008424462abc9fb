/*
 * Moves a handle, and an optional title bubble, along this view's height to mirror the vertical
 * scroll of an attached RecyclerView, and scrolls that list when the handle is dragged. Until
 * setLayout finds a handle, touches go to LinearLayout and scroll updates are ignored. The height
 * recorded in onSizeChanged is the track length in both directions.
 */
package de.elmenex.module.android.listengine.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical fast scroller beside a recycler view: a handle that follows the list's scroll position
 * and can be dragged, and a bubble that shows the section title of the position dragged to (when
 * the adapter is a SectionTitleProvider).
 */
public class RecyclerViewFastScroller extends LinearLayout {

    /**
     * Title of the section an adapter position belongs to.
     */
    public interface SectionTitleProvider {
        String getSectionTitle(int position);
    }

    private RecyclerView recyclerView;
    private TextView bubble;
    private View handle;
    /**
     * Track length in pixels from the last onSizeChanged; while it is 0 neither mapping runs.
     */
    private int height;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // A selected handle marks a drag, and skipping then keeps list scrolling from pulling
            // the handle away from the finger.
            if (handle != null && !handle.isSelected()) {
                updatePositionFromList();
            }
        }
    };

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    /**
     * Inflates the scroller layout into this view and looks up its bubble (a TextView) and handle.
     */
    public void setLayout(int layoutResId, int bubbleResId, int handleResId) {
        // Clears any earlier inflation so a repeated call leaves only the new views.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        bubble = (TextView) findViewById(bubbleResId);
        if (bubble != null) {
            bubble.setVisibility(INVISIBLE);
        }
        handle = findViewById(handleResId);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Detaches from the previous list first, so a replaced list no longer moves the handle.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        // A new height changes the track, so the handle is placed again from the list's current
        // scroll.
        updatePositionFromList();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handle == null || recyclerView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down left of the handle's padded edge is not claimed, and since the down goes
                // unconsumed this view receives no further events of that gesture.
                if (event.getX() < handle.getX() - handle.getPaddingLeft()) {
                    return false;
                }
                handle.setSelected(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                setScrollerPosition(y);
                setRecyclerViewPosition(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                if (bubble != null) {
                    bubble.setVisibility(INVISIBLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setRecyclerViewPosition(float y) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || height <= 0) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        float proportion;
        // The handle is already clamped by setScrollerPosition, so its ends decide the extremes:
        // at the top position 0, touching the bottom the last item. Otherwise y over height is
        // used: y 300 in a 600 px track with 40 items gives position 20.
        if (handle.getY() == 0) {
            proportion = 0f;
        } else if (handle.getY() + handle.getHeight() >= height) {
            proportion = 1f;
        } else {
            proportion = y / (float) height;
        }
        int position = clamp(0, itemCount - 1, (int) (proportion * itemCount));
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Offset 0 puts the target item at the top edge; other layout managers only scroll it into
        // view.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        if (bubble != null && adapter instanceof SectionTitleProvider) {
            String title = ((SectionTitleProvider) adapter).getSectionTitle(position);
            bubble.setText(title);
            bubble.setVisibility(title == null || title.isEmpty() ? INVISIBLE : VISIBLE);
        }
    }

    private void updatePositionFromList() {
        if (recyclerView == null || handle == null || height <= 0) {
            return;
        }
        int offset = recyclerView.computeVerticalScrollOffset();
        // Offset 250 of a scrollable range 1000 (content minus visible extent) in a 600 px view
        // centres the handle at 150; when everything fits, the range is 0 or less and the handle
        // stays at the top.
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        float proportion = range <= 0 ? 0f : offset / (float) range;
        setScrollerPosition(height * proportion);
    }

    private void setScrollerPosition(float y) {
        int handleHeight = handle.getHeight();
        // Centres the handle on y and clamps it inside the track; the bubble's bottom edge sits at
        // y but never below height minus half the handle.
        handle.setY(clamp(0, height - handleHeight, (int) (y - handleHeight / 2)));
        if (bubble != null) {
            int bubbleHeight = bubble.getHeight();
            bubble.setY(clamp(0, height - bubbleHeight - handleHeight / 2, (int) (y - bubbleHeight)));
        }
    }

    private static int clamp(int min, int max, int value) {
        return Math.max(min, Math.min(max, value));
    }
}
