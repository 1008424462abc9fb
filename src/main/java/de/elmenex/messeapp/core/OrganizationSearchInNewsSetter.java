/*
 * Stateless singleton Setter writing its argument, cast to Boolean, into showProfile of
 * AppConfig.getCurrent(), which OrganizationSearchInNewsGetter reads back; non-Boolean values
 * throw ClassCastException.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class OrganizationSearchInNewsSetter implements Setter {

    private static final OrganizationSearchInNewsSetter INSTANCE = new OrganizationSearchInNewsSetter();

    private OrganizationSearchInNewsSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showProfile = (Boolean) obj;
    }
}
