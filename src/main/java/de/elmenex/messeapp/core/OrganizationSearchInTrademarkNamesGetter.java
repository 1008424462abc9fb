/*
 * Stateless singleton Getter returning showMessages of whatever AppConfig.getCurrent() yields,
 * re-read on every get(); OrganizationSearchInTrademarkNamesSetter assigns that same field.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class OrganizationSearchInTrademarkNamesGetter implements Getter {

    private static final OrganizationSearchInTrademarkNamesGetter INSTANCE = new OrganizationSearchInTrademarkNamesGetter();

    private OrganizationSearchInTrademarkNamesGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showMessages;
    }
}
