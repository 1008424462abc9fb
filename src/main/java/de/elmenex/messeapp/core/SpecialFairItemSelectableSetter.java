/*
 * Assigns the given Boolean to showCalendar of the AppConfig returned by getCurrent when set runs.
 * Non-Boolean input throws ClassCastException before the assignment happens.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class SpecialFairItemSelectableSetter implements Setter {

    private static final SpecialFairItemSelectableSetter INSTANCE = new SpecialFairItemSelectableSetter();

    private SpecialFairItemSelectableSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showCalendar = (Boolean) obj;
    }
}
