/*
 * Stateless singleton Getter whose get() reads showLanguage from AppConfig.getCurrent() on every
 * call, so it reflects whichever config is current at that moment.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class IsSocialMediaLinksBookedGetter implements Getter {

    private static final IsSocialMediaLinksBookedGetter INSTANCE = new IsSocialMediaLinksBookedGetter();

    private IsSocialMediaLinksBookedGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showLanguage;
    }
}
