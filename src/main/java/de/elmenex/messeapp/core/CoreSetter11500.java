package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter11500 implements ValueConsumer {

    private static final CoreSetter11500 instance = new CoreSetter11500();

    private CoreSetter11500() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a String or null fails here with a ClassCastException.
        AppSettings.setSetting11500((String) value);
    }
}
