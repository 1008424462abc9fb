package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter9900 implements ValueConsumer {

    private static final CoreSetter9900 instance = new CoreSetter9900();

    private CoreSetter9900() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting9900((Boolean) value);
    }
}
