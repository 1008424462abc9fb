package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ShowQrCodeGetter implements Getter {

    private static final ShowQrCodeGetter INSTANCE = new ShowQrCodeGetter();

    private ShowQrCodeGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads showQrCode from whichever config is current when called, not when registered.
     */
    @Override
    public Object get() {
        return AppConfig.getCurrent().showQrCode;
    }
}
