/*
 * Passes each value to AppSettings.setAlarmForFavoriteSubevents through one shared, stateless
 * instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class AlarmForFavoriteSubeventsSetter implements Setter {

    private static final AlarmForFavoriteSubeventsSetter instance = new AlarmForFavoriteSubeventsSetter();

    private AlarmForFavoriteSubeventsSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // A value that is not a Boolean throws ClassCastException here.
        AppSettings.setAlarmForFavoriteSubevents((Boolean) value);
    }
}
