/*
 * Dialog-button listener that captures a fragment, a radio group, an item and a text view when it
 * is made. On click it hands them, together with the dialog and button index, to
 * AppSettingsFragment.onChoiceDialogSave.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.DialogInterface;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.elmenex.common.data.model.Item;

final class DialogSelectListener implements DialogInterface.OnClickListener {
    private final AppSettingsFragment fragment;
    /**
     * The group itself is kept, not a chosen value, so the handler gets the group as it is at
     * click time.
     */
    private final RadioGroup radioGroup;
    private final Item item;
    private final TextView textView;

    private DialogSelectListener(AppSettingsFragment fragment, RadioGroup radioGroup, Item item,
                                 TextView textView) {
        this.fragment = fragment;
        this.radioGroup = radioGroup;
        this.item = item;
        this.textView = textView;
    }

    /**
     * A new instance is made for each dialog, since the captured values belong to that dialog.
     */
    public static DialogInterface.OnClickListener create(AppSettingsFragment fragment, RadioGroup radioGroup,
                                  Item item, TextView textView) {
        return new DialogSelectListener(fragment, radioGroup, item, textView);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppSettingsFragment.onChoiceDialogSave(fragment, radioGroup, item, textView, dialogInterface, i);
    }
}
