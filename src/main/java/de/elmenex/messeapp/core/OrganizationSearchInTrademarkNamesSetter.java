/*
 * Stateless singleton Setter that writes showMessages on the config returned by
 * AppConfig.getCurrent().
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class OrganizationSearchInTrademarkNamesSetter implements Setter {

    private static final OrganizationSearchInTrademarkNamesSetter INSTANCE = new OrganizationSearchInTrademarkNamesSetter();

    private OrganizationSearchInTrademarkNamesSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        // Casting before assignment means a non-Boolean argument throws ClassCastException and
        // leaves the field unchanged.
        AppConfig.getCurrent().showMessages = (Boolean) obj;
    }
}
