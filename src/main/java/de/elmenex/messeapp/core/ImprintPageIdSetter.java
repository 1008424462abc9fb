/*
 * Shared singleton that forwards set(Object) to AppSettings.setImprintPageId after a String cast;
 * a non-String value throws ClassCastException and stores nothing.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ImprintPageIdSetter implements Setter {

    private static final ImprintPageIdSetter instance = new ImprintPageIdSetter();

    private ImprintPageIdSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        AppSettings.setImprintPageId((String) value);
    }
}
