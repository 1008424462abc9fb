package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Stateless singleton that exposes one AppSettings getter as a Getter. Each call reads the
 * setting again.
 */
final class CoreGetter11600 implements Getter {

    private static final CoreGetter11600 instance = new CoreGetter11600();

    private CoreGetter11600() {}

    public static Getter getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getSetting11600();
    }
}
