/*
 * Shared stateless indexer that maps any item to null, used by listAll to build lists without
 * section labels.
 */
package de.elmenex.messeapp.core.list.search;

import io.reactivex.functions.Function;

final class NullifyFunction implements Function {
    private static final NullifyFunction instance;

    static {
        instance = new NullifyFunction();
    }

    private NullifyFunction() { }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return null;
    }
}
