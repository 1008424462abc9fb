package de.elmenex.messeapp.core;

import de.elmenex.messeapp.core.tools.DateStyle;

/**
 * Stateless singleton; setValue casts its argument to DateStyle, so any other type throws
 * ClassCastException.
 */
final class NewsTimeStyleSetter implements de.elmenex.commons.util.function.Setter {

    private NewsTimeStyleSetter() {

    }

    public static de.elmenex.commons.util.function.Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppSettings.setNewsTimeStyle((DateStyle) value);
    }

    private static final NewsTimeStyleSetter INSTANCE = new NewsTimeStyleSetter();

}
