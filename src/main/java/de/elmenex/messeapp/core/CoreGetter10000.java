package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Stateless singleton that exposes one AppSettings getter as a Getter. Each call reads the
 * setting again.
 */
final class CoreGetter10000 implements Getter {

    private static final CoreGetter10000 instance = new CoreGetter10000();

    private CoreGetter10000() {}

    public static Getter getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getSetting10000();
    }
}
