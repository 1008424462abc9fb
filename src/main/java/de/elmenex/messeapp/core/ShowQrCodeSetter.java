package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowQrCodeSetter implements Setter {

    private static final ShowQrCodeSetter INSTANCE = new ShowQrCodeSetter();

    private ShowQrCodeSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    /**
     * A non-Boolean value throws ClassCastException; only the current config's showQrCode changes.
     */
    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showQrCode = (Boolean) obj;
    }
}
