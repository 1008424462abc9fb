package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueConsumer;

final class CoreSetter10900 implements ValueConsumer {

    private static final CoreSetter10900 instance = new CoreSetter10900();

    private CoreSetter10900() {}

    public static ValueConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Only an AppConfig.DetailTarget or null is accepted; any other type throws a
        // ClassCastException.
        AppSettings.setSetting10900((AppConfig.DetailTarget) value);
    }
}
