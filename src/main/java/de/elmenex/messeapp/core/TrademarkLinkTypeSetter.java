/*
 * Unlike the Boolean setters, this one casts the value to AppConfig.StartPage before handing it to
 * AppSettings.setTrademarkLinkType. Any other type throws ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class TrademarkLinkTypeSetter implements Setter {

    private static final TrademarkLinkTypeSetter instance = new TrademarkLinkTypeSetter();

    private TrademarkLinkTypeSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        AppSettings.setTrademarkLinkType((AppConfig.StartPage) value);
    }
}
