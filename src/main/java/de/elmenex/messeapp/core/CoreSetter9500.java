package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter9500 implements Setter {

    private static final CoreSetter9500 instance = new CoreSetter9500();

    private CoreSetter9500() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting9500((Boolean) value);
    }
}
