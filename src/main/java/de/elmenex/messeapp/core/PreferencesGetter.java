package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Stateless singleton; every getValue call reads through to AppSettings, and nothing is cached
 * here.
 */
final class PreferencesGetter implements Getter {

    private PreferencesGetter() {

    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppSettings.access$12800();
    }

    private static final PreferencesGetter INSTANCE = new PreferencesGetter();

}
