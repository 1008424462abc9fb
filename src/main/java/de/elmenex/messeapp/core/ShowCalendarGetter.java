package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ShowCalendarGetter implements Getter {

    private static final ShowCalendarGetter INSTANCE = new ShowCalendarGetter();

    private ShowCalendarGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads showCalendar from whichever config is current at call time, not registration time.
     */
    @Override
    public Object get() {
        return AppConfig.getCurrent().showCalendar;
    }
}
