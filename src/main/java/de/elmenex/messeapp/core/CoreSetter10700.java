package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter10700 implements ValueConsumer {

    private static final CoreSetter10700 instance = new CoreSetter10700();

    private CoreSetter10700() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Only an AppConfig.StartPage or null is accepted; any other type throws a
        // ClassCastException.
        AppSettings.setSetting10700((AppConfig.StartPage) value);
    }
}
