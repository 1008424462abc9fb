/*
 * Adapts AppSettings.setShowTrademarkLogoInList to Setter with one instance built at class load.
 * Because of the cast, any non-Boolean value throws ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowTrademarkLogoInListSetter implements Setter {

    private static final ShowTrademarkLogoInListSetter instance = new ShowTrademarkLogoInListSetter();

    private ShowTrademarkLogoInListSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        AppSettings.setShowTrademarkLogoInList((Boolean) value);
    }
}
