/*
 * Stateless singleton Getter that returns the showHelp field of AppConfig.getCurrent(), fetching
 * the current config again on each get() call rather than holding a reference.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ProductSearchInOrganizationNamesGetter implements Getter {

    private static final ProductSearchInOrganizationNamesGetter INSTANCE = new ProductSearchInOrganizationNamesGetter();

    private ProductSearchInOrganizationNamesGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showHelp;
    }
}
