/*
 * Stand-in for Realm (the native object store can't run here): the live result of a query or of a
 * backlink field. It recomputes whenever the store has changed since it last looked, iterates over
 * a snapshot (so deleting while iterating is safe), and, once it has change listeners, tells them
 * on the main looper when a commit has changed its contents (at once when the commit runs on the
 * main looper). Async results stay empty until their load has run on the main looper, or until
 * such a commit.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    /** Computes the rows; called under the store's monitor. */
    interface Source<E> {
        List<E> rows();
    }

    private final Realm realm;
    private final RealmStore store;
    private final Source<E> source;
    /** The object a backlink result belongs to, or null for query results. */
    private final Object owner;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<RealmChangeListener<RealmResults<E>>>();
    private boolean loaded;
    private List<E> rows = Collections.emptyList();
    private long rowsVersion = -1;
    /** The rows the listeners last saw; null before the first delivery. */
    private List<E> delivered;

    RealmResults(Realm realm, RealmStore store, Source<E> source, Object owner) {
        this.realm = realm;
        this.store = store;
        this.source = source;
        this.owner = owner;
        this.loaded = true;
    }

    /** Async results: empty and not loaded until the load posted to the main looper has run. */
    static <E> RealmResults<E> loadAsync(Realm realm, RealmStore store, Source<E> source) {
        final RealmResults<E> results = new RealmResults<E>(realm, store, source, null);
        results.loaded = false;
        MainThreadNotifier.post(new Runnable() {
            @Override
            public void run() {
                results.deliverAsyncLoad();
            }
        });
        return results;
    }

    private List<E> rows() {
        if (!loaded) {
            return Collections.emptyList();
        }
        synchronized (store) {
            long version = store.version();
            if (version != rowsVersion) {
                rows = source.rows();
                rowsVersion = version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows()).iterator();
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return Collections.unmodifiableList(rows()).listIterator(location);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Blocks until the async query has run; here it runs it at once. */
    public boolean load() {
        loaded = true;
        return true;
    }

    @Override
    public boolean isValid() {
        return (realm == null || !realm.closed) && (owner == null || !RealmStore.isDeleted(owner));
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public boolean deleteAllFromRealm() {
        checkValid();
        List<E> current = rows();
        if (current.isEmpty()) {
            return false;
        }
        store.deleteAll(new ArrayList<E>(current));
        return true;
    }

    @Override
    public void deleteFromRealm(int location) {
        checkValid();
        store.delete(rows().get(location));
    }

    private void checkValid() {
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        checkValid();
        if (loaded && delivered == null) {
            delivered = rows();
        }
        listeners.add(listener);
        store.observe(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    boolean hasListeners() {
        return !listeners.isEmpty();
    }

    private void deliverAsyncLoad() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (!isValid()) {
            return;
        }
        delivered = rows();
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    /** After a commit on the main thread: an async load still pending returns now, as in Realm. */
    void deliverAtCommit() {
        if (loaded) {
            deliverChanges();
        } else {
            deliverAsyncLoad();
        }
    }

    /** After a commit: calls the listeners when the rows differ from what they last saw. */
    void deliverChanges() {
        if (!loaded || listeners.isEmpty() || !isValid()) {
            return;
        }
        List<E> current = rows();
        if (delivered != null && sameRows(delivered, current)) {
            return;
        }
        delivered = current;
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    private static boolean sameRows(List<?> a, List<?> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }
}
