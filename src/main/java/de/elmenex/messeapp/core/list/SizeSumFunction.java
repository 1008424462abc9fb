package de.elmenex.messeapp.core.list;

import io.realm.bs;

/**
 * Fold step that adds one source list's size to the running Integer total. It holds no state, so
 * one shared instance serves all lists.
 */
final class SizeSumFunction implements io.a.c.c_2 {
    private static final SizeSumFunction INSTANCE = new SizeSumFunction();

    private SizeSumFunction() {
    }

    public static io.a.c.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object x, Object y) throws Exception {
        return ((Integer)x) + ((bs)y).size();
    }
}
