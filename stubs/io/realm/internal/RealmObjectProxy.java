/*
 * Stand-in for Realm (the native object store can't run here): the interface of Realm's generated
 * proxies. The model constructors call realm$injectObjectContext() when they are one; the
 * in-memory store keeps the model instances themselves, so no stored object implements it.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
