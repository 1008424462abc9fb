/*
 * Stateless singleton Getter returning showWeather of AppConfig.getCurrent(), looked up on each
 * get(); SearchInInfoTextsSetter writes that same field.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class SearchInInfoTextsGetter implements Getter {

    private static final SearchInInfoTextsGetter INSTANCE = new SearchInInfoTextsGetter();

    private SearchInInfoTextsGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showWeather;
    }
}
