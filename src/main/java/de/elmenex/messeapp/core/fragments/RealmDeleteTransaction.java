/*
 * A Realm transaction that passes the captured fragment and the transaction's Realm to
 * SubeventDetailFragment.deleteInRealm. Instances are made only through create.
 */
package de.elmenex.messeapp.core.fragments;

import io.realm.Realm;

final class RealmDeleteTransaction implements Realm.Transaction {
    private final SubeventDetailFragment fragment;

    private RealmDeleteTransaction(SubeventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(Realm realm) {
        SubeventDetailFragment.deleteInRealm(fragment, realm);
    }

    public static Realm.Transaction create(SubeventDetailFragment fragment) {
        return new RealmDeleteTransaction(fragment);
    }
}
