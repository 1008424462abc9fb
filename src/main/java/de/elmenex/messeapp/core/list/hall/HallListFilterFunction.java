/*
 * Narrows the hall query that HallList.load passes to fetchResults, reading the list's sortKeys
 * and realmIds at each call.
 */
package de.elmenex.messeapp.core.list.hall;

import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.exhibition.Hall;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;

final class HallListFilterFunction implements Function {
    private final HallList hallList;

    private HallListFilterFunction(HallList hallList) {
        this.hallList = hallList;
    }

    public static Function create(HallList hallList) {
        return new HallListFilterFunction(hallList);
    }

    @Override
    public Object apply(Object r) throws Exception {
        // Unchecked cast; the query is changed in place and the same object is returned.
        RealmQuery<Hall> list = (RealmQuery<Hall>) r;

        // A null or empty array adds no condition, so it leaves all halls in rather than none.
        if (hallList.sortKeys != null && hallList.sortKeys.length > 0) {
            String field = ListUtils.joinPath("stands",
                    "standBindings",
                    "exhibitor",
                    "categoryBindings",
                    "category",
                    "categoryId");

            // Keeps halls whose category id, reached through stands, standBindings, exhibitor,
            // categoryBindings and category, is among sortKeys.
            list.in(field, hallList.sortKeys);
        }

        // When both arrays are set, both in conditions are chained on the same query, so a hall
        // must satisfy both.
        if (hallList.realmIds != null && hallList.realmIds.length > 0)
            list.in("realmId", hallList.realmIds);
        return list;
    }
}
