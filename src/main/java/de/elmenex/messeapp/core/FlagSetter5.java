package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Setter of the "matchActive" setting: writes showBookmarks of the current config. A value that is not
 * a Boolean throws ClassCastException.
 */
final class FlagSetter5 implements Setter {

    private static final FlagSetter5 INSTANCE = new FlagSetter5();

    private FlagSetter5() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppConfig.getCurrent().showBookmarks = (Boolean) value;
    }

}
