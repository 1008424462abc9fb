/*
 * Stateless dialog-button listener, shared as one instance, that passes each click, with its
 * dialog and button index, to AppSettingsFragment.onTextDialogCancel.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    private static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppSettingsFragment.onTextDialogCancel(dialogInterface, i);
    }
}
