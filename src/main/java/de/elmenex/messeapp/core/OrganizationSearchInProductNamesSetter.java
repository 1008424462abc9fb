/*
 * Stateless singleton Setter storing its argument in showExport of AppConfig.getCurrent().
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class OrganizationSearchInProductNamesSetter implements Setter {

    private static final OrganizationSearchInProductNamesSetter INSTANCE = new OrganizationSearchInProductNamesSetter();

    private OrganizationSearchInProductNamesSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        // The Boolean cast throws ClassCastException for any other type, before the field is
        // assigned.
        AppConfig.getCurrent().showExport = (Boolean) obj;
    }
}
