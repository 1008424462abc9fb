/*
 * Stateless singleton Getter reading showWelcome from AppConfig.getCurrent() on every get();
 * ProductSearchInTrademarkNamesSetter writes the same field, so the pair shares that config state.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ProductSearchInTrademarkNamesGetter implements Getter {

    private static final ProductSearchInTrademarkNamesGetter INSTANCE = new ProductSearchInTrademarkNamesGetter();

    private ProductSearchInTrademarkNamesGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showWelcome;
    }
}
