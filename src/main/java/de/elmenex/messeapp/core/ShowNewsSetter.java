package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowNewsSetter implements Setter {

    private static final ShowNewsSetter INSTANCE = new ShowNewsSetter();

    private ShowNewsSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    /**
     * Throws ClassCastException for a non-Boolean value; writes only the current config's
     * showNews.
     */
    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showNews = (Boolean) obj;
    }
}
