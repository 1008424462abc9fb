package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class CoreSetter10900 implements Setter {

    private static final CoreSetter10900 instance = new CoreSetter10900();

    private CoreSetter10900() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Only an AppConfig.DetailTarget or null is accepted; any other type throws a
        // ClassCastException.
        AppSettings.setSetting10900((AppConfig.DetailTarget) value);
    }
}
