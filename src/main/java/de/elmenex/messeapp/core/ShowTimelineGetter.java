package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ShowTimelineGetter implements Getter {

    private static final ShowTimelineGetter INSTANCE = new ShowTimelineGetter();

    private ShowTimelineGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads showTimeline from whichever config is current when called, not when registered.
     */
    @Override
    public Object get() {
        return AppConfig.getCurrent().showTimeline;
    }
}
