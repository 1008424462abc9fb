package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter11300 implements ValueConsumer {

    private static final CoreSetter11300 instance = new CoreSetter11300();

    private CoreSetter11300() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a String or null fails here with a ClassCastException.
        AppSettings.setSetting11300((String) value);
    }
}
