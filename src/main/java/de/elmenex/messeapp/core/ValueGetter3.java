package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Getter of the "showPersonContactBlock" setting: reads showSocial from the config current at each call.
 */
final class ValueGetter3 implements Getter {

    private static final ValueGetter3 INSTANCE = new ValueGetter3();

    private ValueGetter3() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showSocial;
    }

}
