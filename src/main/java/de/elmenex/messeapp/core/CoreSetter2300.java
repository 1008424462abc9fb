package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter2300 implements Setter {

    private static final CoreSetter2300 instance = new CoreSetter2300();

    private CoreSetter2300() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting2300((Boolean) value);
    }
}
