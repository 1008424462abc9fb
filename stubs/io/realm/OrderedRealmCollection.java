/*
 * Stand-in for Realm (the native object store can't run here): what RealmResults and RealmList
 * share, a java.util.List of model objects.
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    boolean deleteAllFromRealm();

    void deleteFromRealm(int location);

    boolean isValid();

    boolean isManaged();
}
