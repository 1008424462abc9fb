package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter10100 implements Setter {

    private static final CoreSetter10100 instance = new CoreSetter10100();

    private CoreSetter10100() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting10100((Boolean) value);
    }
}
