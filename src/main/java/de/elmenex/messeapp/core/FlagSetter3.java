package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Setter of the "showLongDates" setting: writes showLongDates of the current config. A value that is not
 * a Boolean throws ClassCastException.
 */
final class FlagSetter3 implements Setter {

    private static final FlagSetter3 INSTANCE = new FlagSetter3();

    private FlagSetter3() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppConfig.getCurrent().showLongDates = (Boolean) value;
    }

}
