/*
 * Returns the showLegal field of the AppConfig that is current at each get call. The private
 * constructor makes INSTANCE the only object getInstance hands out.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class TrademarkSearchInOrganizationNamesGetter implements Getter {

    private static final TrademarkSearchInOrganizationNamesGetter INSTANCE = new TrademarkSearchInOrganizationNamesGetter();

    private TrademarkSearchInOrganizationNamesGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showLegal;
    }
}
