package de.elmenex.module.android.listengine.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on the item rows of a BannerListAdapter into calls of the list's
 * ClickCallback. Section headers and banner rows are left alone (banners handle their own clicks).
 * In selection mode a tap toggles the item's selection instead; a long press starts selection mode
 * on selectable lists.
 */
public class RecyclerItemClickListener<T> implements RecyclerView.OnItemTouchListener {

    /**
     * Receives clicks on list items; x and y are relative to the item's row view.
     */
    public interface ClickCallback<T> {
        void onClick(View view, T item, float x, float y);

        void onLongClick(View view, T item, float x, float y);
    }

    private final ClickCallback<T> callback;
    private final BannerListAdapter<T> adapter;
    private final GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    @SuppressWarnings("unchecked")
    public RecyclerItemClickListener(Context context, ClickCallback<?> callback, BannerListAdapter<T> adapter) {
        this.callback = (ClickCallback<T>) callback;
        this.adapter = adapter;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return dispatch(e, false);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                dispatch(e, true);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        recyclerView = view;
        gestureDetector.onTouchEvent(e);
        // the rows keep receiving the touch (pressed state, banner clicks)
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean dispatch(MotionEvent e, boolean longClick) {
        if (recyclerView == null || callback == null) {
            return false;
        }
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return false;
        }
        int position = recyclerView.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || adapter.items == null || adapter.isBannerPosition(position)) {
            return false;
        }
        Integer index = adapter.dataIndexOf(position);
        if (index == null || index < 0 || index >= adapter.items.size()) {
            return false;
        }
        T item = adapter.items.get(index);
        float x = e.getX() - child.getLeft();
        float y = e.getY() - child.getTop();
        if (longClick) {
            boolean wasSelecting = adapter.isSelectionMode();
            adapter.handleItemClick(child, item, position);
            if (!wasSelecting && !adapter.isSelectionMode()) {
                callback.onLongClick(child, item, x, y);
            }
        } else if (adapter.isSelectionMode()) {
            adapter.toggleSelectionAt(child, item, position);
        } else {
            callback.onClick(child, item, x, y);
        }
        return true;
    }
}
