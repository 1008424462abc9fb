package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ShowLanguageGetter implements Getter {

    private static final ShowLanguageGetter INSTANCE = new ShowLanguageGetter();

    private ShowLanguageGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads showLanguage from whichever config is current at the moment of each call.
     */
    @Override
    public Object get() {
        return AppConfig.getCurrent().showLanguage;
    }
}
