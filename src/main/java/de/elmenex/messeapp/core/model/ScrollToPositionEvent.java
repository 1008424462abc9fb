package de.elmenex.messeapp.core.model;

/**
 * Asks the detail page to scroll: to the point (x, y) when both are non-negative, else fully in
 * the focus direction (a View.FOCUS_* constant, e.g. 130 for FOCUS_DOWN). consume() is called once
 * the scroll is done and runs the optional follow-up action, e.g. showing the keyboard.
 */
public class ScrollToPositionEvent {

    private final int focusDirection;
    private final int x;
    private final int y;
    private final Runnable onConsumed;

    public ScrollToPositionEvent(int focusDirection, int x, int y, Runnable onConsumed) {
        this.focusDirection = focusDirection;
        this.x = x;
        this.y = y;
        this.onConsumed = onConsumed;
    }

    public int getFocusDirection() {
        return focusDirection;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void consume() {
        if (onConsumed != null) {
            onConsumed.run();
        }
    }
}
