/*
 * Shared singleton forwarding set(Object) to AppSettings.setSearchInPersons after a Boolean cast;
 * a non-Boolean argument throws ClassCastException before AppSettings is called.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class SearchInPersonsSetter implements Setter {

    private static final SearchInPersonsSetter instance = new SearchInPersonsSetter();

    private SearchInPersonsSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        AppSettings.setSearchInPersons((Boolean) value);
    }
}
