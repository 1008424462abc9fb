/*
 * Stand-in for Realm (the native object store can't run here): sort direction of
 * RealmQuery.findAllSorted. Ascending puts null values first.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
