package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Setter of the "showPersonContactBlock" setting: writes showSocial of the current config. A value that is not
 * a Boolean throws ClassCastException.
 */
final class FlagSetter4 implements Setter {

    private static final FlagSetter4 INSTANCE = new FlagSetter4();

    private FlagSetter4() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppConfig.getCurrent().showSocial = (Boolean) value;
    }

}
