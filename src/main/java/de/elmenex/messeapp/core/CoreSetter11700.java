package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter11700 implements Setter {

    private static final CoreSetter11700 instance = new CoreSetter11700();

    private CoreSetter11700() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a ListLogoMode or null fails here with a ClassCastException.
        AppSettings.setSetting11700((ListLogoMode) value);
    }
}
