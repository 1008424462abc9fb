/*
 * Stateless singleton Setter forwarding its argument, cast to Boolean, to
 * AppSettings.setSearchInCustomEntitiesForHallplanPreview; other types throw ClassCastException
 * first.
 */
package de.elmenex.messeapp.core;

final class SearchInCustomEntitiesForHallplanPreviewSetter implements de.elmenex.commons.util.function.Setter {

    private SearchInCustomEntitiesForHallplanPreviewSetter() {

    }

    public static de.elmenex.commons.util.function.Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppSettings.setSearchInCustomEntitiesForHallplanPreview((Boolean) value);
    }

    /**
     * Though declared last, class initialization assigns it before getInstance can be reached from
     * other classes.
     */
    private static final SearchInCustomEntitiesForHallplanPreviewSetter INSTANCE = new SearchInCustomEntitiesForHallplanPreviewSetter();

}
