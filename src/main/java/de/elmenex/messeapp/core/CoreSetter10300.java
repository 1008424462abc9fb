package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter10300 implements ValueConsumer {

    private static final CoreSetter10300 instance = new CoreSetter10300();

    private CoreSetter10300() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting10300((Boolean) value);
    }
}
