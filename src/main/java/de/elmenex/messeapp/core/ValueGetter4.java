package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Getter of the "showPersonSendMessageButton" setting: reads showTips from the config current at each call.
 */
final class ValueGetter4 implements Getter {

    private static final ValueGetter4 INSTANCE = new ValueGetter4();

    private ValueGetter4() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showTips;
    }

}
