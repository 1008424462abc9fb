package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Setter of the "showPersonContactBlock" setting: writes showSocial of the current config. A value that is not
 * a Boolean throws ClassCastException.
 */
final class ShowPersonContactBlockSetter implements Setter {

    private static final ShowPersonContactBlockSetter INSTANCE = new ShowPersonContactBlockSetter();

    private ShowPersonContactBlockSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppConfig.getCurrent().showSocial = (Boolean) value;
    }

}
