package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowWelcomeSetter implements Setter {

    private static final ShowWelcomeSetter INSTANCE = new ShowWelcomeSetter();

    private ShowWelcomeSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    /**
     * Throws ClassCastException for a non-Boolean value; writes only the current config's
     * showWelcome.
     */
    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showWelcome = (Boolean) obj;
    }
}
