package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter10500 implements ValueConsumer {

    private static final CoreSetter10500 instance = new CoreSetter10500();

    private CoreSetter10500() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting10500((Boolean) value);
    }
}
