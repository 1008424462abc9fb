/*
 * Stateless singleton Getter returning showTimeline of the config AppConfig.getCurrent() gives at
 * each get() call; SearchInCategoriesSetter assigns this same field.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class SearchInCategoriesGetter implements Getter {

    private static final SearchInCategoriesGetter INSTANCE = new SearchInCategoriesGetter();

    private SearchInCategoriesGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showTimeline;
    }
}
