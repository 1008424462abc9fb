package de.elmenex.messeapp.core.timeline;

/**
 * A scroll view of the timeline that reports its scrolling, so ScrollSynchronizer can move the
 * other panes along.
 */
public interface ScrollableView {

    void setScrollListener(ScrollListener scrollListener);
}
