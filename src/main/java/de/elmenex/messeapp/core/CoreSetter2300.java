package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter2300 implements ValueConsumer {

    private static final CoreSetter2300 instance = new CoreSetter2300();

    private CoreSetter2300() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a Boolean or null fails here with a ClassCastException.
        AppSettings.setSetting2300((Boolean) value);
    }
}
