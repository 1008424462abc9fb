package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter9500 implements ValueConsumer {

    private static final CoreSetter9500 instance = new CoreSetter9500();

    private CoreSetter9500() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting9500((Boolean) value);
    }
}
