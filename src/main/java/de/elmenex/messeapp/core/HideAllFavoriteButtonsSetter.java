/*
 * Stateless singleton Setter that writes its argument into showFavorites of the config current at
 * call time; a non-Boolean argument throws ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class HideAllFavoriteButtonsSetter implements Setter {

    private static final HideAllFavoriteButtonsSetter INSTANCE = new HideAllFavoriteButtonsSetter();

    private HideAllFavoriteButtonsSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showFavorites = (Boolean) obj;
    }
}
