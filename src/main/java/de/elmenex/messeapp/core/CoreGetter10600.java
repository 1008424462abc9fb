package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueSupplier;

/**
 * Stateless singleton that exposes one AppSettings getter as a ValueSupplier. Each call reads the
 * setting again.
 */
final class CoreGetter10600 implements ValueSupplier {

    private static final CoreGetter10600 instance = new CoreGetter10600();

    private CoreGetter10600() {}

    public static ValueSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getSetting10600();
    }
}
