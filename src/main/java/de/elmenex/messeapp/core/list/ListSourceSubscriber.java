package de.elmenex.messeapp.core.list;

import io.realm.bs;

/**
 * For each source list it receives, attaches a ListSizeListener bound to the wrapping list.
 */
final class ListSourceSubscriber implements io.a.c.f {
    private final ConcatenatedRealmList list;

    private ListSourceSubscriber(ConcatenatedRealmList list) {
        this.list = list;
    }

    public static io.a.c.f of(ConcatenatedRealmList list) {
        return new ListSourceSubscriber(list);
    }

    @Override
    public void a(Object item) throws Exception {
        ((bs)item).a(ListSizeListener.of(list));
    }
}
