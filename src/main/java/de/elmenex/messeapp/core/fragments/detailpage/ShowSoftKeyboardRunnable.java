/*
 * Holds one shared Runnable that focuses the notes EditText of the current fragment and asks the
 * input method to show the soft keyboard for it.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;

final class ShowSoftKeyboardRunnable implements Runnable {
    private static final ShowSoftKeyboardRunnable instance = new ShowSoftKeyboardRunnable();
    private ShowSoftKeyboardRunnable() { }
    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        // Expects a current fragment whose view contains editTextNotes and a current activity.
        // Focus is requested before showSoftInput because the keyboard is shown for the focused
        // view.
        Fragment currentFragment = AppContext.getInstance().getCurrentFragment();
        Activity currentActivity = AppContext.getInstance().getCurrentActivity();
        EditText edit = (EditText) currentFragment.getView().findViewById(R.id.editTextNotes);
        InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(currentActivity.INPUT_METHOD_SERVICE);
        edit.requestFocus();
        imm.showSoftInput(edit, 0);
    }
}
