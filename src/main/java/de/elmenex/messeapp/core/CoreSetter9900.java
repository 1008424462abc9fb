package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter9900 implements Setter {

    private static final CoreSetter9900 instance = new CoreSetter9900();

    private CoreSetter9900() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting9900((Boolean) value);
    }
}
