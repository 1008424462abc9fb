package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Setter of the "showLongDates" setting: writes showLongDates of the current config. A value that is not
 * a Boolean throws ClassCastException.
 */
final class ShowLongDatesSetter implements Setter {

    private static final ShowLongDatesSetter INSTANCE = new ShowLongDatesSetter();

    private ShowLongDatesSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppConfig.getCurrent().showLongDates = (Boolean) value;
    }

}
