package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Setter of the "hideAllCalendarButtons" setting: writes showSearch of the current config. A value that is not
 * a Boolean throws ClassCastException.
 */
final class HideAllCalendarButtonsSetter implements Setter {

    private static final HideAllCalendarButtonsSetter INSTANCE = new HideAllCalendarButtonsSetter();

    private HideAllCalendarButtonsSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppConfig.getCurrent().showSearch = (Boolean) value;
    }

}
