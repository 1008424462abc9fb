package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Getter of the "showPersonContactBlock" setting: reads showSocial from the config current at each call.
 */
final class ShowPersonContactBlockGetter implements Getter {

    private static final ShowPersonContactBlockGetter INSTANCE = new ShowPersonContactBlockGetter();

    private ShowPersonContactBlockGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showSocial;
    }

}
