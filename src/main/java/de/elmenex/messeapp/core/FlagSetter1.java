package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Setter of the "hideAllCalendarButtons" setting: writes showSearch of the current config. A value that is not
 * a Boolean throws ClassCastException.
 */
final class FlagSetter1 implements Setter {

    private static final FlagSetter1 INSTANCE = new FlagSetter1();

    private FlagSetter1() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppConfig.getCurrent().showSearch = (Boolean) value;
    }

}
