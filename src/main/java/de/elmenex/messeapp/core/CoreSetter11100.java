package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter11100 implements Setter {

    private static final CoreSetter11100 instance = new CoreSetter11100();

    private CoreSetter11100() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting11100((Boolean) value);
    }
}
