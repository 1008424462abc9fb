/*
 * Stateless singleton Setter assigning its argument to showWelcome of AppConfig.getCurrent() after
 * a Boolean cast; an argument of any other type throws ClassCastException before the write.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ProductSearchInTrademarkNamesSetter implements Setter {

    private static final ProductSearchInTrademarkNamesSetter INSTANCE = new ProductSearchInTrademarkNamesSetter();

    private ProductSearchInTrademarkNamesSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showWelcome = (Boolean) obj;
    }
}
