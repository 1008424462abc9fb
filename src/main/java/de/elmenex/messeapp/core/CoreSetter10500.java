package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter10500 implements Setter {

    private static final CoreSetter10500 instance = new CoreSetter10500();

    private CoreSetter10500() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting10500((Boolean) value);
    }
}
