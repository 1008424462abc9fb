package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter11500 implements Setter {

    private static final CoreSetter11500 instance = new CoreSetter11500();

    private CoreSetter11500() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a String or null fails here with a ClassCastException.
        AppSettings.setSetting11500((String) value);
    }
}
