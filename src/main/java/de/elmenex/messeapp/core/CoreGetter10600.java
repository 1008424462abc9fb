package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Stateless singleton that exposes one AppSettings getter as a Getter. Each call reads the
 * setting again.
 */
final class CoreGetter10600 implements Getter {

    private static final CoreGetter10600 instance = new CoreGetter10600();

    private CoreGetter10600() {}

    public static Getter getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getSetting10600();
    }
}
