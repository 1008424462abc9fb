package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Stateless singleton that exposes one AppSettings getter as a Getter. Each call reads the
 * setting again.
 */
final class ProductLinkTypeGetter implements Getter {

    private static final ProductLinkTypeGetter instance = new ProductLinkTypeGetter();

    private ProductLinkTypeGetter() {}

    public static Getter getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AppSettings.getProductLinkType();
    }
}
