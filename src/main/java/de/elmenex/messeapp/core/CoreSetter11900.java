package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter11900 implements ValueConsumer {

    private static final CoreSetter11900 instance = new CoreSetter11900();

    private CoreSetter11900() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting11900((Boolean) value);
    }
}
