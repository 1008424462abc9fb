/*
 * A Realm transaction that passes the captured fragment and the transaction's Realm to
 * SubeventDetailFragment.refreshNews. Instances are made only through create.
 */
package de.elmenex.messeapp.core.fragments;

import io.realm.Realm;

final class NewsRefreshTransaction implements Realm.Transaction {
    private final SubeventDetailFragment fragment;

    private NewsRefreshTransaction(SubeventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(Realm realm) {
        SubeventDetailFragment.refreshNews(fragment, realm);
    }

    public static Realm.Transaction create(SubeventDetailFragment fragment) {
        return new NewsRefreshTransaction(fragment);
    }
}
