/*
 * RxJava consumer applied to each source list of a ConcatenatedRealmList. It attaches a new
 * ListSizeListener to that result, so the list learns when the result reports a change.
 */
package de.elmenex.messeapp.core.list;

import io.realm.RealmResults;

final class ListSourceSubscriber implements io.reactivex.functions.Consumer {
    private final ConcatenatedRealmList list;

    private ListSourceSubscriber(ConcatenatedRealmList list) {
        this.list = list;
    }

    public static io.reactivex.functions.Consumer of(ConcatenatedRealmList list) {
        return new ListSourceSubscriber(list);
    }

    @Override
    public void accept(Object item) throws Exception {
        ((RealmResults)item).addChangeListener(ListSizeListener.of(list));
    }
}
