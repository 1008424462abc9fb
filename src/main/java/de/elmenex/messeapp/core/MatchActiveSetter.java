package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Setter of the "matchActive" setting: writes showBookmarks of the current config. A value that is not
 * a Boolean throws ClassCastException.
 */
final class MatchActiveSetter implements Setter {

    private static final MatchActiveSetter INSTANCE = new MatchActiveSetter();

    private MatchActiveSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppConfig.getCurrent().showBookmarks = (Boolean) value;
    }

}
