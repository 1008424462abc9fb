package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Stateless singleton that exposes one AppSettings getter as a Getter. Each call reads the
 * setting again.
 */
final class CoreGetter10400 implements Getter {

    private static final CoreGetter10400 instance = new CoreGetter10400();

    private CoreGetter10400() {}

    public static Getter getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getSetting10400();
    }
}
