/*
 * Stateless singleton Setter that assigns its argument, cast to Boolean, to showLanguage of
 * AppConfig.getCurrent(), the same field IsSocialMediaLinksBookedGetter reads; other types throw
 * ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class IsSocialMediaLinksBookedSetter implements Setter {

    private static final IsSocialMediaLinksBookedSetter INSTANCE = new IsSocialMediaLinksBookedSetter();

    private IsSocialMediaLinksBookedSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showLanguage = (Boolean) obj;
    }
}
