package de.elmenex.messeapp.core;

import de.elmenex.common.util.function.ValueSupplier;

/**
 * Stateless singleton that exposes one AppSettings getter as a ValueSupplier. Each call reads the
 * setting again.
 */
final class CoreGetter1100 implements ValueSupplier {

    private static final CoreGetter1100 instance = new CoreGetter1100();

    private CoreGetter1100() {}

    public static ValueSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getSetting1100();
    }
}
