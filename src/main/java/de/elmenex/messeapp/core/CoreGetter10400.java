package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueSupplier;

/**
 * Stateless singleton that exposes one AppSettings getter as a ValueSupplier. Each call reads the
 * setting again.
 */
final class CoreGetter10400 implements ValueSupplier {

    private static final CoreGetter10400 instance = new CoreGetter10400();

    private CoreGetter10400() {}

    public static ValueSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getSetting10400();
    }
}
