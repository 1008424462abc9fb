package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Stateless singleton; getValue reads AppSettings on each call instead of holding a value.
 */
final class ThemeGetter implements Getter {

    private ThemeGetter() {

    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppSettings.access$13000();
    }

    private static final ThemeGetter INSTANCE = new ThemeGetter();

}
