/*
 * Shows a message form addressed to the person named by the "personDisplayName" argument,
 * prefilled from a string template. A click on the send button passes the text for the "personId"
 * argument to MatchCommunicator. The fragment itself is both the click listener and the
 * MessageListener for the send result. injectMembers checks that the text is not empty before
 * sending and again on resume.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.match.MatchCommunicator;
import de.elmenex.messeapp.core.match.MessageListener;
import de.elmenex.messeapp.core.prompt.AppPrompt;
import de.elmenex.messeapp.core.tools.AppUtils;

public class MailFragment extends BaseFragment implements View.OnClickListener, MessageListener {

    private TextView mailText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        super.onCreateView(inflater, parent, bundle);

        View v = inflater.inflate(R.layout.send_mail, parent, false);

        mailText = (TextView) v.findViewById(R.id.mail_text);

        TextView receiver = (TextView) v.findViewById(R.id.receiver);
        receiver.setText(getArguments().getString("personDisplayName"));
        v.findViewById(R.id.btn_send_mail).setOnClickListener(this);

        fillMailText();

        return v;
    }

    private void fillMailText() {
        String textTemplate = AppUtils.getString(R.string.match_mail_template);
        // The display name fills the template's format specifier. This runs only after mailText is
        // bound in onCreateView.
        String text = String.format(textTemplate, getArguments().getString("personDisplayName"));
        mailText.setText(text);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-validates on return so that an empty text shows its error again. The result is not
        // used here.
        injectMembers();
    }

    @Override
    public void onClick(View v) {
        if (injectMembers()) {
            MatchCommunicator.sendMessage(this, getArguments().getString("personId"), mailText.getText().toString());
        }
    }

    private boolean injectMembers() {
        String mail = mailText.getText().toString();
        boolean isValid = true;
        // An empty text puts the error on the field and returns false, which keeps onClick from
        // sending.
        if (AppUtils.isEmpty(mail)) {
            mailText.setError(AppUtils.getString(R.string.mail_text_required));
            isValid = false;
        }
        return isValid;
    }

    @Override
    protected int getTitleResId() {
        return R.string.btn_contact_mail;
    }

    @Override
    public void onError(MatchCommunicator.Status status) {
        // Only the OK status is handled: it confirms with a toast, removes this fragment and shows
        // AppPrompt if it has not been shown yet. Other statuses leave the form open with no
        // message.
        if (status == MatchCommunicator.Status.OK) {
            AppUtils.showToast(AppUtils.getString(R.string.mail_sent));
            AppContext.getAppComponent().getFragmentFactory().removeFragment(this);
            if (!AppPrompt.wasShown()) {
                AppPrompt.show();
            }
        }
    }
}
