package de.elmenex.messeapp.core.fragments;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * A page that adds items to the options menu of the fragment showing it, and handles them.
 */
public interface OptionsMenuHandler {

    void onCreateOptionsMenu(Menu menu, MenuInflater inflater);

    /**
     * True if the item was handled here; false leaves it to the fragment and activity.
     */
    boolean onOptionsItemSelected(MenuItem item);
}
