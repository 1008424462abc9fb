/*
 * Stateless singleton Setter that stores its argument, cast to Boolean, in the showNews field of
 * AppConfig.getCurrent(); any non-Boolean argument throws ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class HideAllHallplanLinksSetter implements Setter {

    private static final HideAllHallplanLinksSetter INSTANCE = new HideAllHallplanLinksSetter();

    private HideAllHallplanLinksSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showNews = (Boolean) obj;
    }
}
