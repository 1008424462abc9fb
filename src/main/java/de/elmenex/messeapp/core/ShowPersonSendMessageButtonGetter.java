package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Getter of the "showPersonSendMessageButton" setting: reads showTips from the config current at each call.
 */
final class ShowPersonSendMessageButtonGetter implements Getter {

    private static final ShowPersonSendMessageButtonGetter INSTANCE = new ShowPersonSendMessageButtonGetter();

    private ShowPersonSendMessageButtonGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showTips;
    }

}
