/*
 * Adapts AppSettings.setShowProductLogoInList to the Setter interface through one shared instance
 * created at class load. A value that is not a Boolean throws ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowProductLogoInListSetter implements Setter {

    private static final ShowProductLogoInListSetter instance = new ShowProductLogoInListSetter();

    private ShowProductLogoInListSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        AppSettings.setShowProductLogoInList((Boolean) value);
    }
}
