/*
 * Dialog-button listener that captures a fragment, an item and two text views when it is made. On
 * click it hands them, together with the dialog and button index, to
 * AppSettingsFragment.onTextDialogSave.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.DialogInterface;
import android.widget.TextView;

import de.elmenex.common.data.model.Item;

final class DialogConfirmListener implements DialogInterface.OnClickListener {

    private final AppSettingsFragment fragment;
    private final TextView firstView;
    private final Item item;
    private final TextView secondView;

    private DialogConfirmListener(AppSettingsFragment fragment, TextView firstView, Item item,
                                  TextView secondView) {
        this.fragment = fragment;
        this.firstView = firstView;
        this.item = item;
        this.secondView = secondView;
    }

    /**
     * Each dialog needs its own instance because the captured item and views differ. The private
     * constructor leaves create as the only way to get one.
     */
    public static DialogInterface.OnClickListener create(AppSettingsFragment fragment, TextView firstView, Item item,
                                  TextView secondView) {
        return new DialogConfirmListener(fragment, firstView, item, secondView);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppSettingsFragment.onTextDialogSave(fragment, firstView, item, secondView, dialogInterface, i);
    }
}
