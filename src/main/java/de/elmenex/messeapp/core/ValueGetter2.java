package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Getter of the "showLongDates" setting: reads showLongDates from the config current at each call.
 */
final class ValueGetter2 implements Getter {

    private static final ValueGetter2 INSTANCE = new ValueGetter2();

    private ValueGetter2() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showLongDates;
    }

}
