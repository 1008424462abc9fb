/*
 * Presents several Realm query results as one read-only list, in the given order. The inputs pass
 * through AppUtils.nonNullList, and then each result gets a change listener. When a result
 * reports, its listeners are removed and it is counted. Once every result has reported while a
 * ChangeListener is set, the sizes are summed and the listener is told. Until then size() is 0 and
 * every get throws.
 */
package de.elmenex.messeapp.core.list;

import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConcatenatedRealmList extends AbstractList {
    public interface ChangeListener {
        void onChanged(ConcatenatedRealmList list);
    }

    private ArrayList<RealmResults<? extends RealmObject>> lists;

    private int loadedCount;
    private int totalSize;

    private ConcatenatedRealmList.ChangeListener listener;

    @SafeVarargs
    public ConcatenatedRealmList(RealmResults<? extends RealmObject>... lists) {
        this(Arrays.asList(filterArray(lists)));
    }

    public ConcatenatedRealmList(List<RealmResults<? extends RealmObject>> lists) {
        this.lists = filterList(lists);

        io.reactivex.Observable.fromIterable(this.lists).subscribe(ListSourceSubscriber.of(this));
    }

    private static RealmResults<? extends RealmObject>[] filterArray(RealmResults<? extends RealmObject>[] lists) {
        List<RealmResults<? extends RealmObject>> notNull = AppUtils.nonNullList(Arrays.asList(lists));

        return notNull.toArray(new RealmResults[notNull.size()]);
    }

    private static ArrayList<RealmResults<? extends RealmObject>> filterList(List<RealmResults<? extends RealmObject>> lists) {
        List<RealmResults<? extends RealmObject>> notNull = AppUtils.nonNullList(lists);

        return notNull == null ? new ArrayList<RealmResults<? extends RealmObject>>() : new ArrayList<>(notNull);
    }

    @Override
    public RealmObject get(int location) {
        return getItem(location);
    }

    public RealmObject getItem(int location) {
        if (location >= totalSize) {
            throw new IndexOutOfBoundsException("Index: " + location + ", Size: " + totalSize);
        }

        int index = 0;

        // Walks the lists, subtracting each size in turn. With sizes 3 and 5, location 4 skips the
        // first list and becomes index 1 in the second.
        while (lists.get(index).size() <= location) {
            location -= lists.get(index).size();
            index++;
        }

        return (RealmObject) ((OrderedRealmCollection)lists.get(index)).get(location);
    }

    @Override
    public int size() {
        return totalSize;
    }

    void onListLoaded(RealmResults<? extends RealmObject> list) {
        // Removes every change listener on this result, so later changes to it are not counted
        // again.
        list.removeAllChangeListeners();

        loadedCount++;

        if (loadedCount == lists.size() && listener != null) {
            // The reduce starts at 0 and adds each list's current size, for example 0 + 3 + 5 = 8.
            totalSize = (Integer)io.reactivex.Observable.fromIterable(lists).reduce(0, SizeSumFunction.getInstance()).blockingGet();

            listener.onChanged(this);
        }
    }

    public void setListener(ConcatenatedRealmList.ChangeListener listener) {
        this.listener = listener;

        // With no lists nothing will ever report, so the listener is told at once, with size 0.
        if (lists.size() == 0) {
            this.listener.onChanged(this);
        }
    }
}
