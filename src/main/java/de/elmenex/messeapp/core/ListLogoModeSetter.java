package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ListLogoModeSetter implements Setter {

    private static final ListLogoModeSetter instance = new ListLogoModeSetter();

    private ListLogoModeSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // Any value other than a ListLogoMode or null fails here with a ClassCastException.
        AppSettings.setListLogoMode((ListLogoMode) value);
    }
}
