package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueSupplier;

/**
 * Stateless singleton that exposes one AppSettings getter as a ValueSupplier. Each call reads the
 * setting again.
 */
final class CoreGetter10200 implements ValueSupplier {

    private static final CoreGetter10200 instance = new CoreGetter10200();

    private CoreGetter10200() {}

    public static ValueSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getSetting10200();
    }
}
