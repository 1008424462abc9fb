package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter10300 implements Setter {

    private static final CoreSetter10300 instance = new CoreSetter10300();

    private CoreSetter10300() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting10300((Boolean) value);
    }
}
