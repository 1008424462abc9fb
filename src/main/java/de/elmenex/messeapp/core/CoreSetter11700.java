package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter11700 implements ValueConsumer {

    private static final CoreSetter11700 instance = new CoreSetter11700();

    private CoreSetter11700() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a SyncMode or null fails here with a ClassCastException.
        AppSettings.setSetting11700((SyncMode) value);
    }
}
