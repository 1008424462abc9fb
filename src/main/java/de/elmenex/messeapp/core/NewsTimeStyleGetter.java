/*
 * Stateless singleton Getter that asks AppSettings.getNewsTimeStyle() anew on every get().
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class NewsTimeStyleGetter implements Getter {

    private NewsTimeStyleGetter() {

    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppSettings.getNewsTimeStyle();
    }

    /**
     * Placed last; class initialization still assigns it before outside callers reach getInstance.
     */
    private static final NewsTimeStyleGetter INSTANCE = new NewsTimeStyleGetter();

}
