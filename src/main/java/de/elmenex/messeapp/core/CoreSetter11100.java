package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter11100 implements ValueConsumer {

    private static final CoreSetter11100 instance = new CoreSetter11100();

    private CoreSetter11100() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting11100((Boolean) value);
    }
}
