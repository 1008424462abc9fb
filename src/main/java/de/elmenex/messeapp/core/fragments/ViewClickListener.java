/*
 * View click listener that holds a fragment, an item and a text view. It passes them, with the
 * clicked view, to AppSettingsFragment.onValueTileClick.
 */
package de.elmenex.messeapp.core.fragments;

import android.view.View;
import android.widget.TextView;

import de.elmenex.common.data.model.Item;

final class ViewClickListener implements View.OnClickListener {

    private final AppSettingsFragment fragment;
    private final Item item;
    private final TextView textView;

    private ViewClickListener(AppSettingsFragment fragment, Item item, TextView textView) {
        this.fragment = fragment;
        this.item = item;
        this.textView = textView;
    }

    public static View.OnClickListener create(AppSettingsFragment fragment, Item item, TextView textView) {
        return new ViewClickListener(fragment, item, textView);
    }

    @Override
    public void onClick(View view1) {
        // The clicked view is passed along together with the stored text view.
        AppSettingsFragment.onValueTileClick(fragment, item, textView, view1);
    }
}
