/*
 * Stand-in for Realm (the native object store can't run here): the marker of model classes that
 * the in-memory store can hold.
 */
package io.realm;

public interface RealmModel {
}
