/*
 * Reducer that sums RealmResults sizes: it adds one result's size to the running Integer total, so
 * 3 and a list of 5 give 8. A single shared instance is reused.
 */
package de.elmenex.messeapp.core.list;

import io.realm.RealmResults;

final class SizeSumFunction implements io.reactivex.functions.BiFunction {
    private static final SizeSumFunction INSTANCE = new SizeSumFunction();

    private SizeSumFunction() {
    }

    public static io.reactivex.functions.BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object x, Object y) throws Exception {
        return ((Integer)x) + ((RealmResults)y).size();
    }
}
