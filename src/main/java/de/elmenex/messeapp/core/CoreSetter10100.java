package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter10100 implements ValueConsumer {

    private static final CoreSetter10100 instance = new CoreSetter10100();

    private CoreSetter10100() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting10100((Boolean) value);
    }
}
