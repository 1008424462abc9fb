/*
 * Stateless singleton Setter storing its argument, cast to Boolean, in showWeather of
 * AppConfig.getCurrent(); a value of another type throws ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class SearchInInfoTextsSetter implements Setter {

    private static final SearchInInfoTextsSetter INSTANCE = new SearchInInfoTextsSetter();

    private SearchInInfoTextsSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showWeather = (Boolean) obj;
    }
}
