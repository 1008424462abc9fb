package de.elmenex.messeapp.core.tools;

import de.elmenex.messeapp.core.AnalyticsTracker;

/**
 * Tracks the use of a link of a detail page as NAVIGATE event, labelled like ActionHandler's
 * events: the link type in lower case and the target, e.g. "stand_link_A12".
 */
public final class LinkTracker {

    private LinkTracker() {
    }

    /**
     * source names the page kind the link is on (e.g. "eventDate"); a null type counts as NONE.
     */
    public static void trackLink(String source, ActionType type, String target) {
        String kind = (type == null ? ActionType.NONE : type).name().toLowerCase();
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.NAVIGATE,
                source + "_location", kind + "_" + target, 0L);
    }
}
