package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowMessagesSetter implements Setter {

    private static final ShowMessagesSetter INSTANCE = new ShowMessagesSetter();

    private ShowMessagesSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    /**
     * Throws ClassCastException for a non-Boolean value; writes only the current config's
     * showMessages.
     */
    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showMessages = (Boolean) obj;
    }
}
