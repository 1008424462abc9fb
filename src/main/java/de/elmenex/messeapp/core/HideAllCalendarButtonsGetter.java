/*
 * Reads AppSettings.getHideAllCalendarButtons afresh on each call, through one shared instance, so
 * later changes show.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class HideAllCalendarButtonsGetter implements Getter {

    private HideAllCalendarButtonsGetter() {

    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppSettings.getHideAllCalendarButtons();
    }

    /**
     * Assigned at class initialization, before getInstance can return it.
     */
    private static final HideAllCalendarButtonsGetter INSTANCE = new HideAllCalendarButtonsGetter();

}
