/*
 * Turns a view click into a call of SubeventDetailFragment.onItemClick with the fragment and
 * pending record captured at creation. The constructor is private, so create is the only way to
 * build one.
 */
package de.elmenex.messeapp.core.fragments;

import android.view.View;

import de.elmenex.messeapp.core.realm.event.PendingRecord;

final class ItemClickListener implements View.OnClickListener {
    private final SubeventDetailFragment fragment;
    private final PendingRecord item;

    private ItemClickListener(SubeventDetailFragment fragment, PendingRecord item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SubeventDetailFragment.onItemClick(fragment, item, v);
    }

    public static View.OnClickListener create(SubeventDetailFragment fragment, PendingRecord item) {
        return new ItemClickListener(fragment, item);
    }
}
