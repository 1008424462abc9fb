/*
 * Maps each catalog entry to a placeholder list item through the owning list's createStandItem,
 * for use in an Rx map.
 */
package de.elmenex.messeapp.core.list.search;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;

import io.reactivex.functions.Function;

final class ExhibitorMapper implements Function {
    private final ExhibitorRealmList owner;

    private ExhibitorMapper(ExhibitorRealmList exhibitorRealmList) {
        owner = exhibitorRealmList;
    }

    public static Function of(ExhibitorRealmList exhibitorRealmList) {
        return new ExhibitorMapper(exhibitorRealmList);
    }

    @Override
    public Object apply(Object o) {
        return owner.createStandItem((CatalogEntry) o);
    }
}
