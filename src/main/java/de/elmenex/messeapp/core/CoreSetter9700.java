package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter9700 implements ValueConsumer {

    private static final CoreSetter9700 instance = new CoreSetter9700();

    private CoreSetter9700() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting9700((Boolean) value);
    }
}
