/*
 * Stateless singleton Getter returning AppSettings.getNewsDateStyle() afresh on each get() call.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class NewsDateStyleGetter implements Getter {

    private NewsDateStyleGetter() {

    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppSettings.getNewsDateStyle();
    }

    /**
     * Declared last, yet assigned during class initialization, before any outside getInstance call
     * runs.
     */
    private static final NewsDateStyleGetter INSTANCE = new NewsDateStyleGetter();

}
