/*
 * Hands the value, cast to Boolean, to AppSettings.setTrademarkSearchInProductNames. The cast
 * throws ClassCastException for other types, and getInstance always returns the same eagerly
 * created object.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class TrademarkSearchInProductNamesSetter implements Setter {

    private static final TrademarkSearchInProductNamesSetter instance = new TrademarkSearchInProductNamesSetter();

    private TrademarkSearchInProductNamesSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        AppSettings.setTrademarkSearchInProductNames((Boolean) value);
    }
}
