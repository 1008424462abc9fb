package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ShowMessagesGetter implements Getter {

    private static final ShowMessagesGetter INSTANCE = new ShowMessagesGetter();

    private ShowMessagesGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads showMessages from whichever config is current at the moment of each call.
     */
    @Override
    public Object get() {
        return AppConfig.getCurrent().showMessages;
    }
}
