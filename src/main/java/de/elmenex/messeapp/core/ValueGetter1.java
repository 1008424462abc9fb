package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Getter of the "updateDialogCancelable" setting: reads showHome from the config current at each call.
 */
final class ValueGetter1 implements Getter {

    private static final ValueGetter1 INSTANCE = new ValueGetter1();

    private ValueGetter1() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showHome;
    }

}
