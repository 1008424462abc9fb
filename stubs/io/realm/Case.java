/*
 * Stand-in for Realm (the native object store can't run here): whether string conditions of a
 * RealmQuery tell upper and lower case apart.
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
