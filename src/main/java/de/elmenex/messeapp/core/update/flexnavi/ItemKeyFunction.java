package de.elmenex.messeapp.core.update.flexnavi;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;

import io.a.c.g;

/**
 * Shared stateless mapper returning a CatalogEntry's country, used as the group key for country
 * lists.
 */
final class ItemKeyFunction implements g {

    private static final ItemKeyFunction INSTANCE = new ItemKeyFunction();

    private ItemKeyFunction() {
    }

    public static g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) throws Exception {
        return ((CatalogEntry)o).getCountry();
    }
}
