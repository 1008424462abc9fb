/*
 * Writes the Boolean into showQrCode of the AppConfig that is current at call time. A non-Boolean
 * value throws ClassCastException before anything is written.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowShareButtonSetter implements Setter {

    private static final ShowShareButtonSetter INSTANCE = new ShowShareButtonSetter();

    private ShowShareButtonSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showQrCode = (Boolean) obj;
    }
}
