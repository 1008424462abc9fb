package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * A Getter with one shared instance; returns showFavorites from the config current at each call.
 */
final class FieldAccessException implements Getter {

    private static final FieldAccessException INSTANCE = new FieldAccessException();

    private FieldAccessException() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showFavorites;
    }
}
