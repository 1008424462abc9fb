package de.elmenex.messeapp.core.list;

import io.realm.bj;
import io.realm.bo;
import io.realm.bs;

/**
 * Forwards callbacks from a source list to ConcatenatedRealmList.onListLoaded, passing that source
 * along.
 */
final class ListSizeListener implements bj {
    private final ConcatenatedRealmList list;

    private ListSizeListener(ConcatenatedRealmList list) {
        this.list = list;
    }

    public static bj of(ConcatenatedRealmList list) {
        return new ListSizeListener(list);
    }

    @Override
    public void a(Object item) {
        list.onListLoaded((bs<? extends bo>) item);
    }
}
