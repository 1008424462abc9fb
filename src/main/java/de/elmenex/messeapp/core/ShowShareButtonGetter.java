/*
 * Reads showQrCode from the AppConfig that is current at each get call, so a replaced config is
 * seen. One shared instance serves all callers.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ShowShareButtonGetter implements Getter {

    private static final ShowShareButtonGetter INSTANCE = new ShowShareButtonGetter();

    private ShowShareButtonGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showQrCode;
    }
}
