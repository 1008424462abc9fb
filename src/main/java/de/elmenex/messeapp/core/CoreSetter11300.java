package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter11300 implements Setter {

    private static final CoreSetter11300 instance = new CoreSetter11300();

    private CoreSetter11300() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a String or null fails here with a ClassCastException.
        AppSettings.setSetting11300((String) value);
    }
}
