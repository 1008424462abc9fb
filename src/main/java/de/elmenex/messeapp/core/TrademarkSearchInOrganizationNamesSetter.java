/*
 * Stores the value in showLegal of the AppConfig that is current when set is called. A value that
 * is not a Boolean throws ClassCastException and leaves the field unchanged.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class TrademarkSearchInOrganizationNamesSetter implements Setter {

    private static final TrademarkSearchInOrganizationNamesSetter INSTANCE = new TrademarkSearchInOrganizationNamesSetter();

    private TrademarkSearchInOrganizationNamesSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showLegal = (Boolean) obj;
    }
}
