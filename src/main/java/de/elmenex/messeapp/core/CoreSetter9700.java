package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter9700 implements Setter {

    private static final CoreSetter9700 instance = new CoreSetter9700();

    private CoreSetter9700() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting9700((Boolean) value);
    }
}
