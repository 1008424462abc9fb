package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Stateless singleton that exposes one AppSettings getter as a Getter. Each call reads the
 * setting again.
 */
final class CoreGetter12000 implements Getter {

    private static final CoreGetter12000 instance = new CoreGetter12000();

    private CoreGetter12000() {}

    public static Getter getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getSetting12000();
    }
}
