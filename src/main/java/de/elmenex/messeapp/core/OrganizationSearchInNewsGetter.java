/*
 * Stateless singleton Getter returning the showProfile field of AppConfig.getCurrent(); the config
 * is looked up on every get() call, so nothing is cached here.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class OrganizationSearchInNewsGetter implements Getter {

    private static final OrganizationSearchInNewsGetter INSTANCE = new OrganizationSearchInNewsGetter();

    private OrganizationSearchInNewsGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showProfile;
    }
}
