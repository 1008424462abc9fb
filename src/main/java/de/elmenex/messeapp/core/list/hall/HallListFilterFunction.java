package de.elmenex.messeapp.core.list.hall;

import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.exhibition.Hall;

import io.a.c.g;
import io.realm.br;

/**
 * Narrows a hall result by the owning list's sortKeys and realmIds.
 */
final class HallListFilterFunction implements g {
    private final HallList hallList;

    private HallListFilterFunction(HallList hallList) {
        this.hallList = hallList;
    }

    public static g create(HallList hallList) {
        return new HallListFilterFunction(hallList);
    }

    @Override
    public Object a(Object r) throws Exception {
        br<Hall> list = (br<Hall>) r;

        // sortKeys are matched against category ids reached through stands, stand bindings,
        // exhibitor and category bindings. A null or empty array skips this step.
        if (hallList.sortKeys != null && hallList.sortKeys.length > 0) {
            String field = ListUtils.joinPath("stands",
                    "standBindings",
                    "exhibitor",
                    "categoryBindings",
                    "category",
                    "categoryId");

            list.a(field, hallList.sortKeys);
        }

        // A null or empty realmIds skips this step. With neither array set, the input is returned
        // as it came.
        if (hallList.realmIds != null && hallList.realmIds.length > 0)
            list.a("realmId", hallList.realmIds);
        return list;
    }
}
