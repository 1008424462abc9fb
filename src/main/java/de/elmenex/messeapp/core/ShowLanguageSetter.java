package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowLanguageSetter implements Setter {

    private static final ShowLanguageSetter INSTANCE = new ShowLanguageSetter();

    private ShowLanguageSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    /**
     * A non-Boolean value throws ClassCastException; only the current config's showLanguage is
     * written.
     */
    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showLanguage = (Boolean) obj;
    }
}
