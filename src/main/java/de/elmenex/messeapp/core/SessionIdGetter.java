package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Stateless singleton; getValue reads AppSettings on each call instead of holding a value.
 */
final class SessionIdGetter implements Getter {

    private SessionIdGetter() {

    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppSettings.access$2400();
    }

    private static final SessionIdGetter INSTANCE = new SessionIdGetter();

}
