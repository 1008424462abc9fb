/*
 * Stateless singleton RxJava function that maps a CatalogEntry to its city value.
 * NavigationBuilder uses it as the attribute provider for city location lists.
 */
package de.elmenex.messeapp.core.update.flexnavi;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;

import io.reactivex.functions.Function;

final class ItemLabelFunction implements Function {

    private static final ItemLabelFunction INSTANCE = new ItemLabelFunction();

    private ItemLabelFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The cast throws ClassCastException for anything that is not a CatalogEntry.
        return ((CatalogEntry)o).getCity();
    }
}
