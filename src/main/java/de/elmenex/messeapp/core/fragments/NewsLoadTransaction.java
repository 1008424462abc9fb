/*
 * A Realm transaction that passes the captured fragment and key, together with the transaction's
 * Realm, to SubeventDetailFragment.loadNews. Instances are made only through create.
 */
package de.elmenex.messeapp.core.fragments;

import io.realm.Realm;

final class NewsLoadTransaction implements Realm.Transaction {
    private final SubeventDetailFragment fragment;
    private final String key;
    private NewsLoadTransaction(SubeventDetailFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void execute(Realm realm) {
        SubeventDetailFragment.loadNews(fragment, key, realm);
    }

    public static Realm.Transaction create(SubeventDetailFragment fragment, String key) {
        return new NewsLoadTransaction(fragment, key);
    }
}
