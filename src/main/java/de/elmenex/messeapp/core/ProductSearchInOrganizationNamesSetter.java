/*
 * Exposes writes to the current AppConfig's showHelp field through the Setter interface.
 * ProductSearchInOrganizationNamesGetter reads the same field, so a value set here is what that
 * getter returns next.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ProductSearchInOrganizationNamesSetter implements Setter {

    private static final ProductSearchInOrganizationNamesSetter INSTANCE = new ProductSearchInOrganizationNamesSetter();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ProductSearchInOrganizationNamesSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    /**
     * A non-Boolean value throws ClassCastException; only the current config's showHelp changes.
     */
    @Override
    public void set(Object obj) {
        // getCurrent is called on each write, so the value goes to whichever config is current at
        // that moment.
        AppConfig.getCurrent().showHelp = (Boolean) obj;
    }
}
