/*
 * Stateless singleton Getter that returns
 * AppSettings.getSearchInCustomEntitiesForHallplanPreview() unchanged, calling it afresh on each
 * get().
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class SearchInCustomEntitiesForHallplanPreviewGetter implements Getter {

    private SearchInCustomEntitiesForHallplanPreviewGetter() {

    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppSettings.getSearchInCustomEntitiesForHallplanPreview();
    }

    /**
     * Declared last, but assigned during class initialization, before any outside getInstance call
     * can return it.
     */
    private static final SearchInCustomEntitiesForHallplanPreviewGetter INSTANCE = new SearchInCustomEntitiesForHallplanPreviewGetter();

}
