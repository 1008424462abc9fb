/*
 * Stand-in for Realm (the native object store can't run here): called on the main looper when an
 * async result has arrived or a later commit has changed the result.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
