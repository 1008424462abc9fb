/*
 * Passes each value to AppSettings.setDefaultNewsSortOrder through one shared, stateless instance.
 */
package de.elmenex.messeapp.core;

final class DefaultNewsSortOrderSetter implements de.elmenex.commons.util.function.Setter {

    private DefaultNewsSortOrderSetter() {

    }

    public static de.elmenex.commons.util.function.Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        // The value must be a SortMode from the list package; any other type throws
        // ClassCastException.
        AppSettings.setDefaultNewsSortOrder((de.elmenex.messeapp.core.list.SortMode) value);
    }

    private static final DefaultNewsSortOrderSetter INSTANCE = new DefaultNewsSortOrderSetter();

}
