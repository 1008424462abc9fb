/*
 * Stateless singleton Setter that casts its argument to Boolean and stores it in showTimeline of
 * AppConfig.getCurrent(); non-Boolean values throw ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class SearchInCategoriesSetter implements Setter {

    private static final SearchInCategoriesSetter INSTANCE = new SearchInCategoriesSetter();

    private SearchInCategoriesSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showTimeline = (Boolean) obj;
    }
}
