/*
 * Carries out a ScrollToPositionEvent on the fragment's package-private scroll view once posted to
 * its queue, then marks the event consumed.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import de.elmenex.messeapp.core.model.ScrollToPositionEvent;

final class ScrollToPositionRunnable implements Runnable {
    
    private final DetailPageFragment fragment;
    
    private final ScrollToPositionEvent event;

    private ScrollToPositionRunnable(final DetailPageFragment fragment, final ScrollToPositionEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    public static Runnable create(final DetailPageFragment fragment,
                                  final ScrollToPositionEvent event) {
        return new ScrollToPositionRunnable(fragment, event);
    }

    @Override
    public void run() {
        // Only when both coordinates are non-negative does it scroll to that point; an event such
        // as (0, -1) falls back to fullScroll in the event's focus direction.
        if(event.getX() >= 0 && event.getY() >= 0){
            fragment.scrollView.scrollTo(event.getX(), event.getY());
        }else{
            fragment.scrollView.fullScroll(event.getFocusDirection());
        }
        // The event is consumed on both paths.
        event.consume();
    }
}
