package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;

/**
 * Stands in for a page whose content this app does not offer: a centred note saying so.
 */
public class NotAvailableFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView note = new TextView(inflater.getContext());
        note.setText(R.string.page_not_available_title);
        note.setGravity(Gravity.CENTER);
        note.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return note;
    }
}
