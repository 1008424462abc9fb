/*
 * Shows a plain text message that comes from the "MESSAGE" argument. The message is read in
 * onCreate and put into the layout's message view in onCreateView, which runs after onCreate.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;

public class MessageFragment extends BaseFragment {

    private String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle extras = getArguments();
        message = extras.getString("MESSAGE");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.info_message, container, false);

        TextView txtMessage = (TextView) v.findViewById(R.id.message);
        // The text is set once, when the view is created, and is not updated afterwards.
        txtMessage.setText(message);

        return v;
    }

}
