/*
 * Stand-in for Realm (the native object store can't run here): a to-many link. Unmanaged it is a
 * plain list the parsers fill; the store gives each stored object its own managed list, which
 * stores the objects added to it.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final List<E> items = new ArrayList<E>();
    /** The store of the owning object, or null while the list is unmanaged. */
    RealmStore store;
    Object owner;

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, stored(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, stored(object));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkInTransaction();
        }
        modCount++;
        return items.remove(location);
    }

    @SuppressWarnings("unchecked")
    private E stored(E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
        return store == null ? object : (E) store.adopt(object);
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    @Override
    public boolean isValid() {
        return owner == null || !RealmStore.isDeleted(owner);
    }

    @Override
    public boolean deleteAllFromRealm() {
        checkManaged();
        if (items.isEmpty()) {
            return false;
        }
        store.deleteAll(new ArrayList<E>(items));
        items.clear();
        modCount++;
        return true;
    }

    @Override
    public void deleteFromRealm(int location) {
        checkManaged();
        store.delete(items.get(location));
        items.remove(location);
        modCount++;
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
    }
}
