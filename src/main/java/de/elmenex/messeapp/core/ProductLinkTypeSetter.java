/*
 * Shared singleton forwarding set(Object) to AppSettings.setProductLinkType, casting to
 * AppConfig.DetailTarget first; any other type throws ClassCastException and the setter is never
 * reached.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ProductLinkTypeSetter implements Setter {

    private static final ProductLinkTypeSetter instance = new ProductLinkTypeSetter();

    private ProductLinkTypeSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        AppSettings.setProductLinkType((AppConfig.DetailTarget) value);
    }
}
