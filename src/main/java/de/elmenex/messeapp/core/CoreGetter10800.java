package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueSupplier;

/**
 * Stateless singleton that exposes one AppSettings getter as a ValueSupplier. Each call reads the
 * setting again.
 */
final class CoreGetter10800 implements ValueSupplier {

    private static final CoreGetter10800 instance = new CoreGetter10800();

    private CoreGetter10800() {}

    public static ValueSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getSetting10800();
    }
}
