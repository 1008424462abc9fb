/*
 * A Realm transaction that passes the captured fragment and the transaction's Realm to
 * SubeventDetailFragment.clearInRealm. Instances are made only through create.
 */
package de.elmenex.messeapp.core.fragments;

import io.realm.Realm;

final class RealmClearTransaction implements Realm.Transaction {
    private final SubeventDetailFragment fragment;

    private RealmClearTransaction(SubeventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(Realm realm) {
        SubeventDetailFragment.clearInRealm(fragment, realm);
    }

    public static Realm.Transaction create(SubeventDetailFragment fragment) {
        return new RealmClearTransaction(fragment);
    }
}
