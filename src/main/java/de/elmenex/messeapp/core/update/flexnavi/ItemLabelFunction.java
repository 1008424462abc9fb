package de.elmenex.messeapp.core.update.flexnavi;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;

import io.a.c.g;

/**
 * Shared stateless mapper returning a CatalogEntry's city, used as the group key for city lists.
 */
final class ItemLabelFunction implements g {

    private static final ItemLabelFunction INSTANCE = new ItemLabelFunction();

    private ItemLabelFunction() {
    }

    public static g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) throws Exception {
        return ((CatalogEntry)o).getCity();
    }
}
