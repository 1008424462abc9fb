package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Getter of the "showLongDates" setting: reads showLongDates from the config current at each call.
 */
final class ShowLongDatesGetter implements Getter {

    private static final ShowLongDatesGetter INSTANCE = new ShowLongDatesGetter();

    private ShowLongDatesGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showLongDates;
    }

}
