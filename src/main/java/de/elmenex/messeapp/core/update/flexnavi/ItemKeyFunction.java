/*
 * Stateless singleton RxJava function that maps a CatalogEntry to its country value.
 * NavigationBuilder uses it as the attribute provider for country location lists.
 */
package de.elmenex.messeapp.core.update.flexnavi;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;

import io.reactivex.functions.Function;

final class ItemKeyFunction implements Function {

    private static final ItemKeyFunction INSTANCE = new ItemKeyFunction();

    private ItemKeyFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The cast throws ClassCastException for anything that is not a CatalogEntry.
        return ((CatalogEntry)o).getCountry();
    }
}
