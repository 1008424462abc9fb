/*
 * Stateless singleton Getter whose get() returns showExport from the config that
 * AppConfig.getCurrent() yields at call time; OrganizationSearchInProductNamesSetter writes the
 * same field.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class OrganizationSearchInProductNamesGetter implements Getter {

    private static final OrganizationSearchInProductNamesGetter INSTANCE = new OrganizationSearchInProductNamesGetter();

    private OrganizationSearchInProductNamesGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showExport;
    }
}
