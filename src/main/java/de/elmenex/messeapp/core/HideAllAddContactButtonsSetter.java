/*
 * Passes each value to AppSettings.setHideAllAddContactButtons through one shared, stateless
 * instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class HideAllAddContactButtonsSetter implements Setter {

    private static final HideAllAddContactButtonsSetter instance = new HideAllAddContactButtonsSetter();

    private HideAllAddContactButtonsSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // A value that is not a Boolean throws ClassCastException at this cast.
        AppSettings.setHideAllAddContactButtons((Boolean) value);
    }
}
