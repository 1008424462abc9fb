/*
 * Returns showCalendar of the AppConfig that is current at each call, read fresh every time rather
 * than cached. The private constructor keeps INSTANCE the only object.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class SpecialFairItemSelectableGetter implements Getter {

    private static final SpecialFairItemSelectableGetter INSTANCE = new SpecialFairItemSelectableGetter();

    private SpecialFairItemSelectableGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showCalendar;
    }
}
