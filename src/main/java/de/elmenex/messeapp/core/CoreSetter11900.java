package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter11900 implements Setter {

    private static final CoreSetter11900 instance = new CoreSetter11900();

    private CoreSetter11900() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting11900((Boolean) value);
    }
}
