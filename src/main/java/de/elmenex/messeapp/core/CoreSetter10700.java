package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter10700 implements Setter {

    private static final CoreSetter10700 instance = new CoreSetter10700();

    private CoreSetter10700() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Only an AppConfig.StartPage or null is accepted; any other type throws a
        // ClassCastException.
        AppSettings.setSetting10700((AppConfig.StartPage) value);
    }
}
