package de.elmenex.messeapp.core;

import de.elmenex.messeapp.core.tools.DateStyle;

/**
 * Stateless singleton; setValue casts its argument to DateStyle, so any other type throws
 * ClassCastException.
 */
final class NewsDateStyleSetter implements de.elmenex.commons.util.function.Setter {

    private NewsDateStyleSetter() {

    }

    public static de.elmenex.commons.util.function.Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppSettings.setNewsDateStyle((DateStyle) value);
    }

    private static final NewsDateStyleSetter INSTANCE = new NewsDateStyleSetter();

}
