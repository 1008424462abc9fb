/*
 * Stateless singleton Getter that, on every get(), reads the showFavorites field of whatever
 * AppConfig.getCurrent() returns at that moment, never caching it.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class HideAllFavoriteButtonsGetter implements Getter {

    private static final HideAllFavoriteButtonsGetter INSTANCE = new HideAllFavoriteButtonsGetter();

    private HideAllFavoriteButtonsGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showFavorites;
    }
}
