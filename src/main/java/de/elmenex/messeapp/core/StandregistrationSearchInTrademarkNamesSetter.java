/*
 * Passes the value to AppSettings.setStandregistrationSearchInTrademarkNames after a Boolean cast,
 * so other types throw ClassCastException. The private constructor leaves the eagerly built
 * instance as the only one.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class StandregistrationSearchInTrademarkNamesSetter implements Setter {

    private static final StandregistrationSearchInTrademarkNamesSetter instance = new StandregistrationSearchInTrademarkNamesSetter();

    private StandregistrationSearchInTrademarkNamesSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        AppSettings.setStandregistrationSearchInTrademarkNames((Boolean) value);
    }
}
